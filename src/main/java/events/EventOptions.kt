package events

/** Upload level of one event: 0 uploads at once, the default 10 waits for the next batch. */
class EventOptions(priority: Int = 10) {
    val level = priority
}
