package app.dynamiclinks

import android.net.Uri

/**
 * A wrapper around a [Uri] for the deep link info.
 *
 */
class DeepLink(val link: Uri) {
    /**
     * The link is wrapped in single quotes, unlike ShortDynamicLink's output.
     */
    override fun toString(): String {
        return "DeepLink(link='$link')"
    }
}
