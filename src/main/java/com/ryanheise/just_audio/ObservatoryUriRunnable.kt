package com.ryanheise.just_audio

import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.common.MethodChannel

/** Kind 1, get_observatory_uri: the Dart VM service address, as the Flutter engine gives it. */
class ObservatoryUriRunnable(val result: MethodChannel.Result, val kind: Int) : Runnable {
    override fun run() {
        result.success(FlutterJNI.getObservatoryUri())
    }
}
