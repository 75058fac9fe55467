package guru.core.analytics.utils

import event.Event2
import guru.core.analytics.data.store.SdkStateHolder

object ApiParamUtils {
    /**
     * Each event's json is inserted verbatim and must already be valid JSON. Missing device info
     * becomes {}.
     */
    @JvmStatic
    fun generateApiParam(events: List<Event2>): String =
        "{\"version\":10,\"events\":[${events.joinToString(",") { it.json }}],\"deviceInfo\":${
            GsonUtil.getGson().toJson(SdkStateHolder.deviceInfoSubject.d() ?: mapOf<String, Any>())
        }}"
}
