/*
 * An immutable holder for one server-sent event, in which all five fields are optional and default
 * to null. equals and hashCode cover every field. toString appends the fields through appendField
 * in the order event, data, id, retry, comment.
 */
package sse

class SseEvent(
    val data: String? = null,
    val event: String? = null,
    val id: String? = null,
    val comment: String? = null,
    val retry: Long? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SseEvent) return false

        if (data != other.data) return false
        if (event != other.event) return false
        if (id != other.id) return false
        if (retry != other.retry) return false
        if (comment != other.comment) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 to the hash, so an event whose fields are all null hashes to 0.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (event?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (retry?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            appendField(event, "event", this)
            appendField(data, "data", this)
            appendField(id, "id", this)
            appendField(retry, "retry", this)
            // The comment is passed with an empty label instead of a field name.
            appendField(comment, "", this)
        }
    }
}
