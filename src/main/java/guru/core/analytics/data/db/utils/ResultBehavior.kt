/*
 * Enumerates three result kinds: SUCCESS, IGNORE and ERROR, with no behavior attached.
 */
package guru.core.analytics.data.db.utils

enum class ResultBehavior {
	SUCCESS, IGNORE, ERROR
}
