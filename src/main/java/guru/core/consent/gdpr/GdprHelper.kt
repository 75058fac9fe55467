/*
 * Drives a consent flow through the User Messaging Platform and reports each step to the request's
 * listener. request refreshes the consent info, then either reports a status without a form or
 * loads a form. A loaded form is shown only when the status is REQUIRED; after it is dismissed, a
 * fresh form is loaded and the resulting status is reported. Each successful load stores the
 * latest form in the shared consentForm, and each info or load failure goes to onFormError. reset
 * clears the stored consent information.
 */
package guru.core.consent.gdpr

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

@Keep
object GdprHelper {


    /**
     * Overwritten by every successful load in loadForm and checkForm, so it holds the most recent
     * form.
     */
    var consentForm: ConsentForm? = null

    fun reset(activity: Activity) {
        UserMessagingPlatform.getConsentInformation(activity).reset()
    }



    private fun revokeConsent(){

    }


    private fun grantConsent(context: Context){

    }


    fun request(request: ConsentRequest) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(request.activity)
        consentInformation.requestConsentInfoUpdate(
            request.activity,
            request.params,
            { onConsentInfoUpdated(consentInformation, request) },
            { request.listener?.onFormError() }
        )
    }


    private fun loadForm(request: ConsentRequest) {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(request.activity,
            // consent form ready
            {
                consentForm = it
                val consentInformation = UserMessagingPlatform.getConsentInformation(request.activity)
                when (consentInformation.consentStatus) {
                    ConsentInformation.ConsentStatus.REQUIRED -> {
                        request.listener?.onFormShowing()
                        // The dismissal error is not passed on, and checkForm runs whether or not
                        // it is null.
                        it.show(request.activity) { error: FormError? ->
                            // Handle dismissal by reloading form.
                            checkForm(request)
                        }
                    }
                    else -> {
                        // Any status other than REQUIRED is reported right away, without showing
                        // the form.
                        request.listener?.onConsentStatus(consentInformation.consentStatus)
                        grantConsent(request.activity)
                    }
                }
            },
            { error ->
                request.listener?.onFormError()
            })

    }


    /**
     * after form dismiss, reload the form and report the resulting consent status
     */
    private fun checkForm(request: ConsentRequest) {
        // Loads a consent form.
        UserMessagingPlatform.loadConsentForm(request.activity,
            // consent form ready
            {
                consentForm = it
                val consentInformation = UserMessagingPlatform.getConsentInformation(request.activity)
                request.listener?.onConsentStatus(consentInformation.consentStatus)
                grantConsent(request.activity)
            },
            { error -> request.listener?.onFormError() })
    }


    private fun onConsentInfoUpdated(consentInformation: ConsentInformation, request: ConsentRequest) {
        // Without an available form, loading is skipped and only onConsentStatus is called.
        if (consentInformation.isConsentFormAvailable) {
            loadForm(request)
        } else {
            request.listener?.let {
                it.onConsentStatus(-100)
            }
        }
    }


}
