package app.dynamiclinks

import android.net.Uri

/**
 * A wrapper around a [Uri] for the short Dynamic Link.
 *
 */
class ShortDynamicLink(val shortLink: Uri) {
    /**
     * The Uri is printed without quotes, unlike DeepLink's toString.
     */
    override fun toString(): String {
        return "ShortDynamicLink(shortLink=$shortLink)"
    }
}
