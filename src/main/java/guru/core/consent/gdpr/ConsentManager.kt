package guru.core.consent.gdpr

import android.app.Activity
import androidx.annotation.Keep
import com.applovin.impl.privacy.cmp.b_2
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

@Keep
class ConsentManager(private val activity: Activity) {

    /**
     * Fetched once per manager. gather, canRequestAds and isPrivacyOptionsRequired all read this
     * instance, which is tied to the constructor activity.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

    /**
     * Consent info is refreshed first, and the form step runs only if that succeeds. Both failures
     * go to onGatherError.
     */
    fun gather(request: ConsentRequest) {
        consentInformation.requestConsentInfoUpdate(
            activity,
            request.params,
            { this.runGather(request) },
            { onGatherError(request, it) }
        )
    }

    private fun runGather(request: ConsentRequest) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            onGatherError(request, it)
        }
    }

    /**
     * The listener must be a b_2 or null, or the cast throws ClassCastException.
     */
    private fun onGatherError(request: ConsentRequest, it: FormError?) {
        (request.consentGatheringCompleteListener as b_2?)?.b(it)
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun isPrivacyOptionsRequired(): Boolean =
        consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED


    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
}
