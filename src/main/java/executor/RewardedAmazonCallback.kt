package executor

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import flutter.guru.guru_applovin_flutter.RewardedAd

/**
 * The rewarded ad's Amazon video bid: either way the MAX load starts, carrying the response or the
 * error, and the ad may bid again.
 */
class RewardedAmazonCallback(private val rewardedAd: RewardedAd) : DTBAdCallback {
    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        rewardedAd.logDebug("Amazon RewardedAd load success")
        rewardedAd.ready = true
        rewardedAd.rewardedAd?.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
        rewardedAd.rewardedAd?.loadAd()
    }

    override fun onFailure(adError: AdError) {
        rewardedAd.logInfo("Amazon:Oops rewarded ad load has failed: " + adError.message)
        rewardedAd.ready = true
        rewardedAd.rewardedAd?.setLocalExtraParameter("amazon_ad_error", adError)
        rewardedAd.rewardedAd?.loadAd()
    }
}
