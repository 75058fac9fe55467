package io.flutter.plugins.firebase.core

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Kind 3: the answer to a method the platform-data plugin does not know.
 */
class ResultRunnable(val kind: Int, val result: MethodChannel.Result, val call: MethodCall) : Runnable {
    override fun run() {
        result.notImplemented()
    }
}
