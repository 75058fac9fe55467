/*
 * Forwards the listener callbacks of one MREC ad view to the Dart side over a MethodChannel,
 * tagging every event except revenue with channelId. Building a handler registers it in the shared
 * instances array; mrecView and the two offsets are left for other code to set. adState goes to 3
 * on load, to 2 on a load or display failure, and to 4 when hidden. While adState is 3, later load
 * failures are dropped, so a view that has already loaded does not report a failure to Dart.
 */
package flutter.guru.guru_applovin_flutter

import android.util.SparseArray
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import flutter.guru.guru_applovin_flutter.log.Logger
import io.flutter.plugin.common.MethodChannel

class MrecAdHandler(val channelId: Int, private val channel: MethodChannel) : MaxAdViewAdListener, MaxAdRevenueListener {
    var adState = 0
    var mrecView: MaxAdView? = null
    /**
     * Plain values held per view; no code in this class reads them.
     */
    var horizontalOffset = 0f
    var verticalOffset : Float = 0.0f
    companion object{
        val instances = SparseArray<MrecAdHandler>()
        /**
         * Tags messages with "MrecAd" only, without the ad unit id that the interstitial handler's
         * log helpers add.
         */
        fun logDebug(message: String) {
            Logger.d("MrecAd", message)
        }
    }

    init {
        adState = 0
        instances.put(channelId, this)
        verticalOffset = 0.0f
    }

    override fun onAdClicked(ad: MaxAd) {
        // A click sends only channelId, with no ad details.
        val params = AdHelper.buildParams(channelId)
        channel.invokeMethod("onMrecAdClicked", params)
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        adState = 2
        // Extra arguments are alternating keys and values
        val params = AdHelper.buildParams(channelId, "ad_error_code", err.code)
        channel.invokeMethod("onMrecAdDisplayFailed", params)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // The display event includes revenue, and each nullable field defaults to an empty string.
        val params = mapOf(
            "ad_revenue" to ad.revenue,
            "ad_format" to (ad.format?.label ?: ""),
            "ad_source" to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: "")
        )
        channel.invokeMethod("onMrecAdDisplayed", AdHelper.buildParamsWithMap(channelId, params))
    }

    override fun onAdHidden(ad: MaxAd) {
        // Hiding sets 4, not the 0 the interstitial handler uses, and this lifts the guard in
        // onAdLoadFailed.
        adState = 4
        val params = AdHelper.buildParams(channelId)
        channel.invokeMethod("onMrecAdHidden", params)
        Logger.d("Ads", "onMrecAdHidden")
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        var waterfallName = "unknown"
        // A failure arriving while the state is 3 returns before logging or changing state. For
        // example, a load sets 3 and a later failure is ignored; after onAdHidden sets 4, a
        // failure is reported.
        if (adState == 3){
            return
        }
        // A throwable while reading the waterfall is logged and swallowed, so the failure is still
        // sent with the name "unknown".
        try {
            err.waterfall?.let { waterFall ->
                logDebug("Waterfall Name: ${waterFall.name} and Test Name: ${waterFall.testName}")
                logDebug("Waterfall latency was: ${waterFall.latencyMillis} milliseconds")
                for (networkResponse in waterFall.networkResponses) {
                    logDebug("Network -> ${networkResponse.mediatedNetwork}...latency: ${networkResponse.latencyMillis}...credentials: ${networkResponse.credentials}" +
                            " milliseconds...error: ${networkResponse.error}")
                }
                waterfallName = waterFall.name ?: "unknown"
            }
        }catch (e: Throwable){
            Logger.e("MrecAd", "onAdLoadFailed error: ${e.message}")
        }
        adState = 2
        val params = mapOf(
            "ad_error_code" to err.code,
            "ad_waterfall_name" to waterfallName
        )
        channel.invokeMethod("onMrecAdLoadFailed", AdHelper.buildParamsWithMap(channelId, params))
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
        } catch (e: Throwable) {
            Logger.e("MrecAd", "onAdLoadFailed error: ${e.message}")
        }
        // The load payload has revenue, format, source, ad unit and waterfall name; a waterfall
        // with a null name, or none at all, sends "unknown".
        val params = mapOf(
            "ad_revenue" to ad.revenue,
            "ad_format" to (ad.format?.label ?: ""),
            "ad_source" to (ad.networkName ?: ""),
            "ad_unit_name" to (ad.adUnitId ?: ""),
            "ad_waterfall_name" to waterfallName
        )
        adState = 3
        channel.invokeMethod("onMrecAdLoaded", AdHelper.buildParamsWithMap(channelId, params))
    }

    /**
     * Expand and collapse produce no channel call.
     */
    override fun onAdCollapsed(ad: MaxAd) {
    }

    override fun onAdExpanded(ad: MaxAd) {
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // As with the interstitial handler, revenue is sent under onAdImpression without
        // channelId.
        val payload = mapOf("payload" to AdHelper.toAdPayload(ad))
        channel.invokeMethod("onAdImpression", payload)
    }

}
