/*
 * Relays the lifecycle callbacks of one interstitial ad to the Dart side over a MethodChannel,
 * tagging each call with channelId so several handlers can share one channel. Building a handler
 * registers it in the shared instances array under its channelId, where other code can find it and
 * attach interstitialAd. Each callback updates adState, builds a parameter map through AdHelper
 * and invokes a method named after the event. Load results also carry the mediation waterfall
 * name, which defaults to "unknown". adState moves to 3 on load, to 2 on a load or display
 * failure, and back to 0 when the ad is hidden.
 */
package flutter.guru.guru_applovin_flutter

import android.util.SparseArray
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import flutter.guru.guru_applovin_flutter.log.Logger
import io.flutter.plugin.common.MethodChannel

class InterstitialAdHandler(val channelId: Int, private val channel: MethodChannel) : MaxAdListener, MaxAdRevenueListener {

    companion object {
        /**
         * Keyed by channelId; a second handler built with the same id replaces the earlier entry,
         * because SparseArray.put overwrites.
         */
        val instances = SparseArray<InterstitialAdHandler>()
    }

    /**
     * Null until something outside this class sets it; until then the log helpers print a null ad
     * unit id.
     */
    var interstitialAd: MaxInterstitialAd? = null
    /**
     * Written only by the callbacks here: 0 at start and after hide, 2 after either kind of
     * failure, 3 after a successful load.
     */
    var adState = 0
    var ready = false

    fun logInfo(message: String) {
        Logger.i("InterstitialAd", "[${interstitialAd?.adUnitId}] $message")
    }

    private fun logError(message: String) {
        Logger.e("InterstitialAd", "[${interstitialAd?.adUnitId}] $message")
    }

    fun logDebug(message: String) {
        Logger.d("InterstitialAd", "[${interstitialAd?.adUnitId}] $message")
    }

    /**
     * Runs after the property initializers, so these values are the starting ones, and the handler
     * is reachable through instances as soon as it is constructed.
     */
    init {
        adState = 0
        ready = true
        instances.put(channelId, this)
    }

    override fun onAdClicked(ad: MaxAd) {
        val adInfo = AdHelper.buildAdInfo(ad)
        channel.invokeMethod("onInterstitialAdClicked", AdHelper.buildParamsWithMap(channelId, adInfo))
        logInfo("onAdClicked")
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        adState = 2
        // Each nullable ad field falls back to an empty string, so the map sent for a display
        // failure never holds null.
        val params = mapOf(
            "ad_error_code" to err.code,
            "ad_format" to (ad.format?.label ?: ""),
            "ad_source" to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: ""),
            "ad_creative_id" to (ad.creativeId ?: ""),
            "ad_network_name" to (ad.networkName ?: "")
        )
        channel.invokeMethod("onInterstitialAdDisplayFailed", AdHelper.buildParamsWithMap(channelId, params))
        logInfo("onAdDisplayFailed")
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val adInfo = AdHelper.buildAdInfo(ad)
        channel.invokeMethod("onInterstitialAdDisplayed", AdHelper.buildParamsWithMap(channelId, adInfo))
        logInfo("onAdDisplayed $adInfo")
    }

    override fun onAdHidden(ad: MaxAd) {
        adState = 0
        val params = AdHelper.buildParams(channelId)
        channel.invokeMethod("onInterstitialAdHidden", params)
        logInfo("onAdHidden")
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        var waterfallName = "unknown"
        // The waterfall is only read for logging and for its name; any throwable while reading it
        // is caught, so the failure event is still sent with the name left as "unknown".
        try {
            err.waterfall?.let { waterFall ->
                logDebug("Waterfall Name: ${waterFall.name} and Test Name: ${waterFall.testName}")
                logDebug("Waterfall latency was: ${waterFall.latencyMillis} milliseconds")
                for (networkResponse in waterFall.networkResponses) {
                    logDebug("Network -> ${networkResponse.mediatedNetwork}...latency: ${networkResponse.latencyMillis}...credentials: ${networkResponse.credentials}" +
                            " milliseconds...error: ${networkResponse.error}")
                }
                // A waterfall whose name is null also yields "unknown", so Dart always receives a
                // string here.
                waterfallName = waterFall.name ?: "unknown"
            }
        } catch (e:Throwable) {
                logError("onAdLoadFailed error: ${e.message}")
        }
        adState = 2
        logDebug("onAdLoadFailed[$adUnitId] ${err.message}")
        val params = mapOf(
            "ad_error_code" to err.code,
            "ad_unit_name" to adUnitId,
            "ad_waterfall_name" to waterfallName
        )
        channel.invokeMethod("onInterstitialAdLoadFailed", AdHelper.buildParamsWithMap(channelId, params))
    }

    override fun onAdLoaded(ad: MaxAd) {
        var waterfallName = "unknown"
        try {
            ad.waterfall?.let { waterFall ->
                logDebug("Waterfall Name: ${waterFall.name} and Test Name: ${waterFall.testName}")
                logDebug("Waterfall latency was: ${waterFall.latencyMillis} milliseconds")
                for (networkResponse in waterFall.networkResponses) {
                    logDebug("Network -> ${networkResponse.mediatedNetwork}...latency: ${networkResponse.latencyMillis}...credentials: ${networkResponse.credentials} " +
                            "milliseconds...error: ${networkResponse.error}")
                }
                waterfallName = waterFall.name ?: "unknown"
            }
        } catch (e:Throwable) {
            logError("onAdLoadFailed error: ${e.message}")
        }
        // The success payload carries only the waterfall name, not the ad fields that the click
        // and display events send.
        val params = mapOf(
            "ad_waterfall_name" to waterfallName
        )
        adState = 3
        channel.invokeMethod("onInterstitialAdLoaded", AdHelper.buildParamsWithMap(channelId, params))
        logInfo("onAdLoaded")
    }


    override fun onAdRevenuePaid(ad: MaxAd) {
        logInfo("INTERSTITIAL onAdRevenuePaid")
        // Revenue goes out under the shared onAdImpression method, and the map does not contain
        // channelId; the ad data sits under the single key "payload".
        val payload = mapOf("payload" to AdHelper.toAdPayload(ad))
        channel.invokeMethod("onAdImpression", payload)
    }

}
