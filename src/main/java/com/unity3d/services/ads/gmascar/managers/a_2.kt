package com.unity3d.services.ads.gmascar.managers

import io.flutter.plugin.common.MethodChannel

/**
 * Kind 10: answers get_google_ad_id with the error that stopped the lookup.
 */
class a_2(val kind: Int, val result: MethodChannel.Result, val throwable: Throwable) : Runnable {
    override fun run() {
        result.error("get_google_ad_id_error", throwable.message, null)
    }
}
