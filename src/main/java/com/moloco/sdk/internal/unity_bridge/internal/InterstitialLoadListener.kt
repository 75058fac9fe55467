package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import app.callbacks4.DispatchRunnable
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError
import app.dispatch3.CallbackRunnable

/**
 * Handles the result of an interstitial ad load operation.
 *
 * Processes the success or failure outcomes of an ad load request and dispatches
 * the appropriate callback to the Unity load callback.
 */
class InterstitialLoadListener(
    private val registry: UnityInterstitialRegistry,
    private val adId: String,
    private val ad: InterstitialAd,
    private val handler: Handler,
    private val callback: MolocoUnityLoadCallback,
) : AdLoad.Listener {

    /**
     * Error is posted to the handler thread; the registry is untouched.
     */
    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        handler.post(DispatchRunnable(callback, 7, adId, molocoAdError))
    }

    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        // Written only on success, before posting, so the callback finds the loaded ad registered;
        // on failure the earlier entry stays.
        registry.interstitialAds.put(adId, ad)
        handler.post(CallbackRunnable(20, callback, adId))
    }
}
