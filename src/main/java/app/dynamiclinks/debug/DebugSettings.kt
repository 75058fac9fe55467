package app.dynamiclinks.debug

import app.dynamiclinks.api.DynamicLinksClient

/**
 * The dynamic-link client's debug switch: on, the API client talks to the test host and logs.
 */
object DebugSettings {
    var isDebug: Boolean
        get() = DynamicLinksClient.debug
        set(value) {
            DynamicLinksClient.debug = value
        }
}
