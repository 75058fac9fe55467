package app.links

import app.dynamiclinks.DeepLink
import app.dynamiclinks.ShortDynamicLink
import com.google.android.gms.tasks.Task

/**
 * What a dynamic-link client offers: a short link for a long one, and the deep link behind a
 * short one.
 */
abstract class DynamicLinkService {
    abstract fun buildShortLink(link: String): Task<ShortDynamicLink>

    abstract fun getDynamicLink(dynamicLink: String): Task<DeepLink>
}
