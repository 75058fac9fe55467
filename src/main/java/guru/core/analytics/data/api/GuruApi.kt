package guru.core.analytics.data.api

import io.reactivex.Single

/** Posts one JSON upload body to the collection server. */
interface GuruApi {
    fun sendJson(json: String): Single<Unit>
}
