/*
 * Starts Google Mobile Ads SDK initialization for an Activity and logs when its completion
 * callback runs.
 */
package flutter.guru.guru_applovin_flutter

import android.app.Activity
import com.google.android.gms.ads.MobileAds
import flutter.guru.guru_applovin_flutter.log.Logger

internal fun initializeMobileAds(activity: Activity) {
  MobileAds.initialize(activity) {
    Logger.verbose("Ads", "MobileAds initialize completed!")
  }
}
