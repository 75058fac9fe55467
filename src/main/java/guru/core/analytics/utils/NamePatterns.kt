package guru.core.analytics.utils

/** Event and property names may hold only letters, digits and underscores. */
object NamePatterns {
    val invalidNamePattern = Regex(".*[^A-Za-z0-9_].*")
}
