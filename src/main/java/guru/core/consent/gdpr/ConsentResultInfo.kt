package guru.core.consent.gdpr

import androidx.annotation.Keep

/** How a consent gather ended: the UMP consent status and whether ads may be requested. */
@Keep
data class ConsentResultInfo(val consentStatus: Int, val canRequestAds: Boolean)
