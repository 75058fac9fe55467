package guru.core.consent.gdpr

import androidx.annotation.Keep

/** A consent gather that failed, with the cause. */
@Keep
data class ConsentRequestError(val throwable: Throwable)
