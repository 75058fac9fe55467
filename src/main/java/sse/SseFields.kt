package sse

/**
 * Writes one "name: line" field for each line of value; a null value writes nothing.
 */
internal fun appendField(value: Any?, name: String, builder: StringBuilder) {
    if (value != null) {
        value.toString().split("\r\n", "\n", "\r").forEach {
            builder.append(name).append(": ").append(it).append("\r\n")
        }
    }
}
