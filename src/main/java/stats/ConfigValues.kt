package stats

/** Event statistics from the preferences: a = logged, b = deleted, c = uploaded. */
data class ConfigValues(val a: Int, val b: Int, val c: Int)
