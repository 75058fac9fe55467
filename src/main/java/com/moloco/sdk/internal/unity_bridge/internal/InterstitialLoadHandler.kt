package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import app.callbacks.DispatchRunnable2
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import app.dispatch4.ObjectRunnable

/**
 * Handles the loading lifecycle for an InterstitialAd.
 *
 * This handler is responsible for:
 * - Processing interstitial ad creation results
 * - Managing ad lifecycle (reuse an already loaded ad or load the new one)
 * - Loading ads with markup and dispatching callbacks
 *
 * It acts as a bridge between ad creation and the Unity load callback.
 */
class InterstitialLoadHandler(
    private val handler: Handler,
    private val registry: UnityInterstitialRegistry,
    private val adId: String,
    private val adMarkup: String,
    private val callback: MolocoUnityLoadCallback,
) : Function2<InterstitialAd?, MolocoAdError.AdCreateError?, Unit> {

    override operator fun invoke(interstitialAd: InterstitialAd?, error: MolocoAdError.AdCreateError?) {
        // Creation errors are posted to the handler thread and nothing is loaded or registered.
        if (error != null) {
            handler.post(DispatchRunnable2(callback, 7, adId, error))
            return
        }

        // Assumes an ad is always supplied when error is null; a null ad here throws.
        val ad = interstitialAd as InterstitialAd
        val existingAd = registry.interstitialAds[adId]

        // An already loaded ad under this id is kept and reported, and the newly created ad is
        // never loaded.
        if (existingAd != null && existingAd.isLoaded()) {
            ad.destroy()
            handler.post(ObjectRunnable(22, callback, adId))
        } else {
            // Registry entry is replaced only after the new ad loads successfully.
            existingAd?.destroy()
            ad.load(
                adMarkup,
                InterstitialLoadListener(
                    registry,
                    adId,
                    ad,
                    handler,
                    callback,
                ),
            )
        }
    }
}
