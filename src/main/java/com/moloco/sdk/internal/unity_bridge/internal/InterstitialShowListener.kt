package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import callbacks4.DispatchRunnable2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import app.dispatch2.DeferredCallback
import app.dispatch3.AdClickedTask
import app.dispatch3.DualArgRunnable

/**
 * Handles the result of an interstitial ad display operation.
 *
 * Processes display-related events (click, hide, show success/failure) and dispatches
 * the appropriate callbacks to the Unity show callback.
 */
class InterstitialShowListener(
    private val handler: Handler,
    private val callback: MolocoUnityShowCallback,
) : InterstitialAdShowListener {

    /**
     * Every event is posted rather than called directly, so the Unity callback runs on the
     * handler's thread in posting order.
     */
    override fun onAdClicked(molocoAd: MolocoAd) {
        handler.post(AdClickedTask(13, callback, molocoAd))
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        handler.post(DeferredCallback(10, callback, molocoAd))
    }

    /**
     * Show failure carries only the error, with no MolocoAd.
     */
    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        handler.post(DualArgRunnable(20, callback, molocoAdError))
    }

    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        handler.post(DispatchRunnable2(21, callback, molocoAd))
    }
}
