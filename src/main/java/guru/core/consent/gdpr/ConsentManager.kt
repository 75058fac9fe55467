/*
 * Runs a consent gather through the User Messaging Platform: gather refreshes the consent info,
 * then loads and shows a form only if one is required. A failed info update and the end of the
 * form step both lead to onGatherError. That method tells the request's own listener first, then
 * every registered completion callback in registration order. On success those callbacks get the
 * status and ad permission; otherwise they get a wrapped error. canRequestAds and the
 * privacy-options methods read the same ConsentInformation, so they reflect the last completed
 * update.
 */
package guru.core.consent.gdpr

import android.app.Activity
import androidx.annotation.Keep
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

@Keep
class ConsentManager(private val activity: Activity) {

    /**
     * Fetched once per manager, and every query below reads this same instance.
     */
    private val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(activity)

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
     * Ends a gather: the request's listener, then each completion callback, hear the error (null
     * when the consent info and form steps went through).
     */
    private fun onGatherError(request: ConsentRequest, it: FormError?) {
        request.consentGatheringCompleteListener?.onConsentGatheringComplete(it)
        // On success, status and canRequestAds are read at call time; on failure, error code 1
        // with message "x" becomes Exception("1: x").
        completeCallbacks.values.forEach { listener ->
            if (it == null) listener.onLoaded(ConsentResultInfo(consentInformation.consentStatus, canRequestAds))
            else listener.onError(ConsentRequestError(Exception("${it.errorCode}: ${it.message}")))
        }
    }

    /**
     * Adding an owner that is already present replaces its listener but keeps its original place
     * in the iteration order.
     */
    private val completeCallbacks = LinkedHashMap<Any, ConsentRequestListener>()

    /** Registers, once per owner, a listener that hears how each gather ended. */
    fun addConsentCompleteCallback(owner: Any, listener: ConsentRequestListener): ConsentManager {
        completeCallbacks[owner] = listener
        return this
    }

    interface ConsentRequestListener {
        fun onError(error: ConsentRequestError)

        fun onLoaded(consentInfo: ConsentResultInfo?)
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    /**
     * Only the REQUIRED status yields true, so any other status, including one not yet determined,
     * yields false.
     */
    fun isPrivacyOptionsRequired(): Boolean =
        consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED


    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
}
