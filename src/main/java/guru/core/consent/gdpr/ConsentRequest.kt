/*
 * Bundles the activity, the UMP request parameters and two optional listeners into an immutable
 * request, which the Builder assembles step by step. ConsentListener carries status, form-showing
 * and error events for GdprHelper. GatheringCompleteListener is told once by ConsentManager how a
 * gather ended. build turns the debug geography and test device ids into ConsentDebugSettings only
 * when at least one of them is set.
 */
package guru.core.consent.gdpr

import android.app.Activity
import androidx.annotation.Keep
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError

@Keep
class ConsentRequest(val activity: Activity, val params: ConsentRequestParameters, val listener: ConsentListener?, val consentGatheringCompleteListener: GatheringCompleteListener?) {

    interface ConsentListener {
        // called with the determined consent status, or -100 when no consent form is available
        fun onConsentStatus(consentStatus: Int)

        /**
         * Indicates that the consent form will be shown on UI
         */
        fun onFormShowing()

        //reports an error while requesting consent info or loading the consent form
        fun onFormError()
    }

    fun interface GatheringCompleteListener {
        fun onConsentGatheringComplete(error: FormError?)
    }



    /**
     * As a data class, its equality and hashCode rest only on activity, because the other
     * properties sit outside the constructor.
     */
    @Keep
    data class Builder(val activity: Activity) {

        var debugGeography: Int? = null

        private var consentListener: ConsentListener? = null
        private var consentGatheringCompleteListener: GatheringCompleteListener? = null


        private var tagForUnderAgeOfConsent: Boolean = false
        /**
         * A set, so a repeated id is kept only once, and addDeviceIds adds to it across calls
         * instead of replacing it.
         */
        private var testDeviceIds: HashSet<String> = HashSet()


        fun tagForUnderAgeOfConsent(tagForUnderAgeOfConsent: Boolean): Builder {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent
            return this
        }

        fun debugGeography(debugGeography: Int?): Builder {
            this.debugGeography = debugGeography
            return this
        }

        fun addDeviceIds(ids: Set<String>): Builder {
            testDeviceIds.addAll(ids)
            return this
        }

        fun withListener(listener: ConsentListener): Builder {
            consentListener = listener
            return this
        }

        fun withConsentGatheringCompleteListener(listener: GatheringCompleteListener): Builder {
            consentGatheringCompleteListener = listener
            return this
        }

        fun build(): ConsentRequest {
            // We need to use a ConsentRequestParameters Builder. First, creating an instance
            val builder = ConsentRequestParameters.Builder()

            // With debugGeography null and no ids, this block is skipped and the parameters carry
            // no debug settings. With only ids, the debug settings get those ids and no geography.
            if (debugGeography != null || testDeviceIds.isNotEmpty()){
                val consentDebugBuilder = ConsentDebugSettings.Builder(activity)
                debugGeography?.let {
                    consentDebugBuilder.setDebugGeography(it)
                }
                testDeviceIds.forEach{
                    consentDebugBuilder.addTestDeviceHashedId(it)
                }
                builder.setConsentDebugSettings(consentDebugBuilder.build())
            }

            return ConsentRequest(activity, builder.build(), consentListener, consentGatheringCompleteListener)
        }
    }

}
