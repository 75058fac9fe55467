/*
 * Handles the result of an Amazon banner bid by attaching it to the controller's MAX ad view as a
 * local extra and then calling loadAd. This only happens when adView is non-null. Success and
 * failure both report the elapsed time to the controller.
 */
package flutter.guru.guru_applovin_flutter

import android.os.SystemClock
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import flutter.guru.guru_applovin_flutter.log.Logger

internal class AmazonBannerCallback(
    private val banner:         BannerAdController,
    private val loadStartTime:  Long,
) : DTBAdCallback {

    override fun onFailure(adError: AdError) {
        Logger.info("BannerAd", "Amazon:" + "Oops banner ad load has failed: ${adError.message}")

        banner.adView?.apply {
            setLocalExtraParameter("amazon_ad_error", adError)
            loadAd()
        }

        // loadStartTime must come from SystemClock.elapsedRealtime. For example, a start at 10000
        // and completion at 10350 report 350 ms.
        banner.reportAmazonRequestCompleted(
            SystemClock.elapsedRealtime() - loadStartTime,
            false
        )
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        Logger.info("BannerAd", "Amazon BannerAd load success")

        banner.adView?.apply {
            setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
            loadAd()
        }

        banner.reportAmazonRequestCompleted(
            SystemClock.elapsedRealtime() - loadStartTime,
            true
        )
    }
}
