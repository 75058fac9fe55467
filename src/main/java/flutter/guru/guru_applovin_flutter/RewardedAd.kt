/*
 * Forwards AppLovin MAX rewarded-ad callbacks to Flutter over a MethodChannel, tagging each
 * message with this object's integer id so the Dart side can tell ads apart. Each instance adds
 * itself to a shared SparseArray when constructed, so other code can look it up by id. Every
 * listener callback updates the numeric state where the shown code sets one, then invokes a named
 * channel method with arguments built by AdHelper. Load success and load failure both walk the
 * mediation waterfall for debug logging and report its name, falling back to "unknown".
 */
package flutter.guru.guru_applovin_flutter

import android.util.SparseArray

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd

import flutter.guru.guru_applovin_flutter.log.Logger

import io.flutter.plugin.common.MethodChannel

import app.callbacks.MultiAdapter

class RewardedAd(val id: Int, val channel: MethodChannel) :
    MaxRewardedAdListener, MaxAdRevenueListener {

    /**
     * Null until assigned elsewhere; the log helpers then print "null" in place of the ad unit id.
     */
    var rewardedAd: MaxRewardedAd? = null
    /**
     * The values set in this class are 3 after a load, 2 after a load or display failure, and 0
     * after the ad is hidden.
     */
    var state = 0
    var enabled: Boolean = true
    /**
     * These three are delegated properties: reading or writing adState, ready or channelId goes
     * straight to state, enabled or id, so the pairs can never hold different values.
     */
    var adState by this::state
    var ready by this::enabled
    val channelId by this::id

    init {
        // Putting a second instance with the same id replaces the earlier one in the shared array.
        instances.put(id, this)
    }

    fun logInfo(msg: String) {
        Logger.logInfo("RewardedAd", "[${rewardedAd?.adUnitId}] $msg")
    }

    fun logError(msg: String) {
        Logger.logError("RewardedAd", "[${rewardedAd?.adUnitId}] $msg")
    }

    fun logDebug(msg: String) {
        Logger.logDebug("RewardedAd", "[${rewardedAd?.adUnitId}] $msg")
    }

    override fun onAdLoaded(ad: MaxAd) {
        var waterfallName = "unknown"
        // A throwable raised while reading the waterfall is only logged, so waterfallName stays
        // "unknown" and the loaded event is still sent.
        try {
            val waterfallInfo = ad.waterfall
            if (waterfallInfo != null) {
                logDebug("Waterfall Name: " + waterfallInfo.name + " and Test Name: " + waterfallInfo.testName)
                logDebug("Waterfall latency was: " + waterfallInfo.latencyMillis + " milliseconds")
                for (networkResponse in waterfallInfo.networkResponses) {
                    val mediatedNetwork = networkResponse.mediatedNetwork
                    val networkLatencyMillis = networkResponse.latencyMillis
                    val credentials = networkResponse.credentials
                    val error = networkResponse.error
                    logDebug("Network -> " + mediatedNetwork + "...latency: " + networkLatencyMillis + "...credentials: " + credentials + " milliseconds...error: " + error)
                }
                waterfallName = waterfallInfo.name ?: "unknown"
            }
        } catch (e2: Throwable) {
            logError("onAdLoadFailed error: ${e2.message}")
        }
        val p = MultiAdapter.mapOfPair("ad_waterfall_name", waterfallName)
        // The state is set before Flutter is told, so a handler that reads it during the call
        // already sees the loaded value.
        state = 3
        channel.invokeMethod(
            "onRewardedVideoAdLoaded",
            AdHelper.buildParamsWithMap(id, p)
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        val map = AdHelper.buildAdInfo(ad)
        channel.invokeMethod(
            "onRewardedVideoAdDisplayed",
            AdHelper.buildParamsWithMap(id, map)
        )
        logInfo("onAdDisplayed $map")
    }

    override fun onAdClicked(ad: MaxAd) {
        val info = AdHelper.buildAdInfo(ad)
        channel.invokeMethod("onRewardedVideoAdClicked", AdHelper.buildParamsWithMap(id, info))

        logInfo("onAdClicked")
    }

    override fun onAdHidden(ad: MaxAd) {
        // Hiding resets the state to 0 and sends only the id, with no ad details.
        state = 0
        channel.invokeMethod("onRewardedVideoAdHidden", AdHelper.buildParams(id))

        logInfo("onAdHidden")
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        var waterfallName = "unknown"
        try {
            val waterfallInfo = err.waterfall
            if (waterfallInfo != null) {
                logDebug("Waterfall Name: " + waterfallInfo.name + " and Test Name: " + waterfallInfo.testName)
                logDebug("Waterfall latency was: " + waterfallInfo.latencyMillis + " milliseconds")
                for (networkResponse in waterfallInfo.networkResponses) {
                    val mediatedNetwork = networkResponse.mediatedNetwork
                    val networkLatencyMillis = networkResponse.latencyMillis
                    val credentials = networkResponse.credentials
                    val error = networkResponse.error
                    logDebug("Network -> " + mediatedNetwork + "...latency: " + networkLatencyMillis + "...credentials: " + credentials + " milliseconds...error: " + error)
                }
                waterfallName = waterfallInfo.name ?: "unknown"
            }
        } catch (e2: Throwable) {
            logError("onAdLoadFailed error: ${e2.message}")
        }
        // Failure leaves waterfallName as "unknown" when the error carries no waterfall, as in
        // onAdLoaded.
        state = 2
        channel.invokeMethod(
            "onRewardedVideoAdLoadFailed",
            AdHelper.buildParamsWithMap(
                id,
                mapOf(
                    "ad_error_code" to err.code,
                    "ad_unit_name" to adUnitId,
                    "ad_waterfall_name" to waterfallName
                )
            )
        )
        logInfo("onAdLoadFailed $err")
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        state = 2
        // Each nullable ad field is replaced by an empty string, so the map sent over the channel
        // holds no null values.
        channel.invokeMethod(
            "onRewardedVideoAdDisplayFailed", AdHelper.buildParamsWithMap(
                id,
                mapOf(
                    "ad_error_code" to err.code,
                    "ad_format" to (ad.format?.label ?: ""),
                    "ad_source" to (ad.networkName ?: ""),
                    "ad_unit_name" to (ad.adUnitId ?: ""),
                    "ad_creative_id" to (ad.creativeId ?: ""),
                    "ad_network_name" to (ad.networkName ?: "")
                )
            )
        )
        logInfo("onAdDisplayFailed $err")
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        channel.invokeMethod(
            "onRewardedVideoUserRewarded",
            AdHelper.buildParamsWithMap(id, AdHelper.buildAdInfo(ad))
        )

        logInfo("onUserRewarded")
    }

    companion object {
        /**
         * Shared by all instances and keyed by id; nothing in this class removes entries.
         */
        val instances = SparseArray<RewardedAd>()
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        logInfo("REWARDED onAdRevenuePaid")
        // The revenue event goes out under the method name "onAdImpression" without the id, and
        // the ad data is nested under the single key "payload".
        channel.invokeMethod("onAdImpression", MultiAdapter.mapOfPair("payload", AdHelper.toAdPayload(ad)))
    }
}
