package io.flutter.plugins.firebase.core

import io.flutter.plugin.common.MethodChannel

/**
 * Kind 10: answers get_google_ad_id with the advertising id, on the thread that runs it.
 */
class b_2(val kind: Int, val result: MethodChannel.Result, val value: Any?) : Runnable {
    override fun run() {
        result.success(value)
    }
}
