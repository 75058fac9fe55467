/*
 * Four detail levels, from NONE through BASIC and HEADERS to BODY.
 */
package guru.core.analytics.data.api.logging

enum class Level {
    NONE,
    BASIC,
    HEADERS,
    BODY
}
