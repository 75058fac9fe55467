/*
 * Builds an AdRenderer from the media cache and the error handler.
 */
package com.moloco.sdk.service_locator

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer

internal object AdRendererFactory {

    /**
     * Built on first access and shared, while createRenderer makes a new renderer on each call.
     */
    val adRendererLazy: Lazy<AdRenderer> = lazy { createRenderer() }

    fun createRenderer(): AdRenderer {
        val mediaCache = MediaServiceLocator.mediaCacheLazy.value
        val errorHandler = CoreServiceLocator.getErrorHandler()

        return AdRenderer(
            mediaCacheRepository = mediaCache,
            errorReportingService = errorHandler,
        )
    }
}
