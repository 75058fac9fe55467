/*
 * Builds the upload JSON by hand: version 10, each event's stored JSON joined into one array, and
 * Gson-serialized device info, or {} when none is held.
 */
package guru.core.analytics.utils

import guru.core.analytics.data.db.model.EventEntity as Event2
import guru.core.analytics.data.store.SdkStateHolder

object ApiParamUtils {
    @JvmStatic
    fun generateApiParam(events: List<Event2>): String =
        "{\"version\":10,\"events\":[${events.joinToString(",") { it.json.orEmpty() }}],\"deviceInfo\":${
            GsonUtil.getGson().toJson(SdkStateHolder.deviceInfoSubject.value ?: mapOf<String, Any>())
        }}"
}
