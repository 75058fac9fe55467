package guru.core.analytics.data.model

/** One logged event before it is built into a stored row; params become its event params. */
class EventItem(
    val eventName: String,
    val itemCategory: String? = null,
    val itemName: String? = null,
    val value: Number? = null,
    val params: Map<String, Any?>? = null
)
