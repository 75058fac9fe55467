package com.ryanheise.just_audio

import io.flutter.plugin.common.MethodChannel

/**
 * Kind 1, get_observatory_uri: the Dart VM service address. The engine this app runs in starts no
 * VM service, so the answer is null.
 */
class ObservatoryUriRunnable(val result: MethodChannel.Result, val kind: Int) : Runnable {
    override fun run() {
        result.success(null)
    }
}
