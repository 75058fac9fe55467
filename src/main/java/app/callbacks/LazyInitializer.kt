package app.callbacks

import app.dynamiclinks.api.DynamicLinkRepository
import app.dynamiclinks.api.DynamicLinksClient

/**
 * Builds the client's repository on first use, with the API service for the client's context.
 * Kind 0 is the only kind.
 */
class LazyInitializer(val client: DynamicLinkClient, val kind: Int) : () -> DynamicLinkRepository {
    override fun invoke(): DynamicLinkRepository = DynamicLinkRepository().also {
        it.api = DynamicLinksClient.getApiService(client.context)
        DynamicLinksClient.repository = it
    }
}
