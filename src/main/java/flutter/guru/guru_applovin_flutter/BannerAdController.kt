/*
 * Owns one MaxAdView banner for a banner id, places it in a FrameLayout added over the activity
 * content, and forwards its load, display, click, hide and revenue events to Dart over the
 * MethodChannel. Each controller registers itself in the shared instances array on construction
 * and removes itself in destroy. show reuses the container found by bannerId, or rebuilds it when
 * position or offset changed, and restarts auto refresh. loadState records the last outcome and
 * suppresses load failures reported after a successful load.
 */
package flutter.guru.guru_applovin_flutter

import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxAdWaterfallInfo
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxMediatedNetworkInfo
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import flutter.guru.guru_applovin_flutter.log.Logger
import io.flutter.plugin.common.MethodChannel

class BannerAdController(val bannerId: Int, val channel: MethodChannel) :
    MaxAdViewAdListener, MaxAdRevenueListener {

    /**
     * Must be set before show or destroy, which dereference it with !!.
     */
    var adView: MaxAdView? = null
    var state = 0
    /**
     * Starts at 0; becomes 3 on load, 2 on load or display failure, 4 on hidden.
     */
    var loadState = 0
    /**
     * Distance in pixels from the chosen edge; show applies it with a sign that depends on
     * position.
     */
    var offset = 0F
    /**
     * Last uid2 token set on the ad view, compared in show so the extra parameter is only set
     * again when AdHelper's token changes.
     */
    var uid2Token: String = ""

    // 0 = top, 1 = bottom, 2 = left, 3 = right
    var position: Int = 1

    init {
        // SparseArray.put replaces any earlier controller that was registered under the same
        // bannerId.
        instances.put(bannerId, this)
    }

    fun destroy(activity: Activity) {
        instances.remove(bannerId)
        // The container is found by bannerId because show gave the FrameLayout that view id;
        // destroy throws if adView was never set.
        adView!!.destroy()
        val parentLayout: ViewGroup? = activity.findViewById(bannerId)
        if (parentLayout != null && parentLayout.parent is ViewGroup) {
            (parentLayout.parent as ViewGroup).removeView(parentLayout)
        }
    }

    fun reportAmazonRequestCompleted(duration: Long, success: Boolean) {
        channel.invokeMethod(
            "onBannerAmazonRequestCompleted",
            AdHelper.buildParamsWithMap(
                bannerId, mapOf(
                    "success" to success, "duration" to duration
                )
            )
        )
    }

    fun show(activity: Activity, st: Int?, of: Float?) {
        var parentLayout: ViewGroup? = activity.findViewById(bannerId)
        // offset and position are only updated when the caller passes a non-null value that
        // differs from the current one; null keeps the current value.
        val c1 = if (of != null && of != offset) {
            offset = of
            true
        } else {
            false
        }

        var needSetupLayout = false
        val f = if (st != null && st != position) {
            position = st
            true
        } else false
        needSetupLayout = (c1 || f)

        // New gravity and transforms are only applied when the container is built, so a changed
        // parameter empties and detaches the old container, and the null forces the rebuild branch
        // below.
        if (parentLayout != null && needSetupLayout) {
            Logger.i("BannerAd", "params changed! re-attach view!!")

            parentLayout.removeAllViews()
            val parent: ViewGroup =
                parentLayout.parent as ViewGroup
            parent.removeView(parentLayout)
            parentLayout = null
        }
        if (parentLayout == null) {
            val tab = AppLovinSdkUtils.isTablet(activity)
            // Banner height is 90 dp on tablets and 50 dp otherwise, converted to pixels.
            val min = AppLovinSdkUtils.dpToPx(activity, if (tab) 90 else 50)
            val metrics = activity.resources.displayMetrics
            // Width is the shorter screen side, so the same banner length also fits when it is
            // rotated onto a side edge.
            val smallWidth = Math.min(metrics.widthPixels, metrics.heightPixels)

            val content = FrameLayout(activity)
            content.id = bannerId
            // -1 is MATCH_PARENT for both dimensions, so the container covers the whole content
            // area and gravity alone places the banner in it.
            activity.addContentView(content, FrameLayout.LayoutParams(-1, -1))
            Logger.i(
                "BannerAd",
                "BannerAd show!!! bannerSize:${smallWidth}x${min}"
            )
            val banner: View? = adView
            var gravity = Gravity.CENTER

            if (banner != null) {
                when (position) {
                    0 -> {
                        banner.translationY = offset
                        banner.translationX = 0F
                        banner.rotation = 0F
                        gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    }

                    2 -> {
                        // The view rotates about its centre, which starts at smallWidth/2 from the
                        // left edge, so this shift puts the rotated band flush with the left edge.
                        // For example, with smallWidth 1080, min 150 and offset 0, translationX is
                        // 75 - 540 = -465, giving a band from x 0 to 150.
                        banner.translationX = offset + (min * 0.5F) - (smallWidth * 0.5F)
                        banner.translationY = 0F
                        banner.rotation = 90F
                        gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    }

                    3 -> {
                        // Mirror of the left case: the band is pushed flush to the right edge, and
                        // a positive offset moves it inward.
                        banner.translationX = -offset + (smallWidth * 0.5F) - (min * 0.5F)
                        banner.translationY = 0F
                        banner.rotation = 270F
                        gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    }

                    1 -> {
                        // Negative, so a positive offset lifts the banner up from the bottom edge.
                        banner.translationY = -offset
                        banner.translationX = 0F
                        banner.rotation = 0F
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }

                    else -> {
                        // Any position other than 0 to 3 is placed like bottom, and position keeps
                        // that unknown value.
                        banner.translationY = -offset
                        banner.translationX = 0F
                        banner.rotation = 0F
                        gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    }
                }
            }
            val params = FrameLayout.LayoutParams(smallWidth, min)
            params.gravity = gravity

            content.addView(banner, params)
            adView!!.visibility = View.VISIBLE
            adView!!.startAutoRefresh()
        } else {
            // The container exists and nothing changed, so only refresh and visibility are
            // resumed.
            adView!!.startAutoRefresh()
            adView!!.visibility = View.VISIBLE
        }

        val uid2 = AdHelper.uid2Token
        // This check runs on both branches; a null or empty shared token never clears one that is
        // already set.
        if (!uid2.isNullOrEmpty() && uid2 != uid2Token) {
            adView!!.setExtraParameter("uid2_token", uid2)
            uid2Token = uid2
            Logger.i("BannerAd", "BannerAd refresh uid2_token")
        }
    }

    override fun onAdLoaded(ad: MaxAd) {
        var waterfallName = "unknown"
        // Waterfall details are only logged, and any error while reading them is caught, so the
        // loaded event is still sent, with the name left at unknown.
        try {
            val info: MaxAdWaterfallInfo? = ad.waterfall
            if (info != null) {
                logDebug("Waterfall Name: " + info.name.toString() + " and Test Name: " + info.testName)
                logDebug("Waterfall latency was: " + info.latencyMillis + " milliseconds")
                for (networkResponse in info.networkResponses) {
                    val network: MaxMediatedNetworkInfo? = networkResponse.mediatedNetwork
                    val latency: Long = networkResponse.latencyMillis
                    val credentials: Bundle? = networkResponse.credentials
                    val error: MaxError? = networkResponse.error
                    logDebug("Network -> $network...latency: $latency...credentials: $credentials" + " milliseconds...error: " + error)
                }
                waterfallName = info.name ?: waterfallName

            }
        } catch (e: Throwable) {
            Logger.i("BannerAd", "onAdLoadFailed error: " + e.message)
        }
        val params = AdHelper.buildParamsWithMap(
            bannerId, mapOf(
                "ad_revenue" to ad.revenue,
                "ad_format" to (ad.format?.label ?: ""),
                "ad_source" to (ad.networkName ?: ""),
                "ad_unit_name" to (ad.adUnitId ?: ""),
                "ad_waterfall_name" to waterfallName
            )
        )

        // Set before notifying Dart; from now on onAdLoadFailed returns early until hide or
        // display failure changes loadState.
        loadState = 3
        channel.invokeMethod("onBannerAdLoaded", params)
    }

    override fun onAdLoadFailed(adUnitId: String, err: MaxError) {
        // After a successful load, later load failures are dropped, so Dart keeps seeing the
        // banner as loaded.
        if (loadState == 3) {
            return
        }
        var waterfallName = "unknown"
        try {
            val info: MaxAdWaterfallInfo? = err.waterfall
            if (info != null) {
                logDebug("Waterfall Name: " + info.name.toString() + " and Test Name: " + info.testName)
                logDebug("Waterfall latency was: " + info.latencyMillis + " milliseconds")
                for (networkResponse in info.networkResponses) {
                    val network: MaxMediatedNetworkInfo? = networkResponse.mediatedNetwork
                    val latency: Long = networkResponse.latencyMillis
                    val credentials: Bundle? = networkResponse.credentials
                    val error: MaxError? = networkResponse.error
                    logDebug("Network -> $network...latency: $latency...credentials: $credentials" + " milliseconds...error: " + error)
                }
                waterfallName = info.name ?: waterfallName
            }
        } catch (e: Throwable) {
            Logger.i("BannerAd", "onAdLoadFailed error: " + e.message)
        }
        loadState = 2
        channel.invokeMethod(
            "onBannerAdLoadFailed",
            AdHelper.buildParamsWithMap(
                bannerId, mapOf(
                    "ad_error_code" to err.code,
                    "ad_waterfall_name" to waterfallName
                )
            )
        )
    }

    override fun onAdDisplayFailed(ad: MaxAd, err: MaxError) {
        // Leaving state 3 here means later load failures are reported again.
        loadState = 2
        channel.invokeMethod(
            "onBannerAdDisplayFailed",
            AdHelper.buildParams(bannerId, "ad_error_code", err.code)
        )
    }

    override fun onAdDisplayed(ad: MaxAd) {
        channel.invokeMethod(
            "onBannerAdDisplayed", AdHelper.buildParamsWithMap(
                bannerId, mapOf(
                    "ad_revenue" to ad.revenue,
                    "ad_format" to (ad.format?.label ?: ""),
                    "ad_source" to (ad.networkName ?: ""),
                    "ad_unit_name" to (ad.adUnitId ?: "")
                )
            )
        )
    }

    override fun onAdHidden(ad: MaxAd) {
        // 4 rather than 3, so load failures that come after hiding are reported again.
        loadState = 4
        channel.invokeMethod("onBannerAdHidden", AdHelper.buildParams(bannerId))
        Logger.d("Ads", "onBannerAdHidden")
    }

    override fun onAdClicked(ad: MaxAd) {
        channel.invokeMethod("onBannerAdClicked", AdHelper.buildParams(bannerId))
    }

    /**
     * Expand and collapse events are not forwarded to Dart.
     */
    override fun onAdCollapsed(ad: MaxAd) {

    }

    override fun onAdExpanded(ad: MaxAd) {

    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        // Revenue goes out as onAdImpression with a payload built by AdHelper.toAdPayload, not
        // through buildParams like the other events.
        channel.invokeMethod("onAdImpression", mapOf("payload" to AdHelper.toAdPayload(ad)))
    }

    companion object {
        fun logDebug(o: String) {
            Logger.d("BannerAd", o)
        }

        /**
         * Shared by all controllers and keyed by bannerId; init adds each controller and destroy
         * removes it.
         */
        val instances = SparseArray<BannerAdController>()

    }
}
