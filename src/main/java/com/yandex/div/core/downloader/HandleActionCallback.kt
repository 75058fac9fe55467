/*
 * Turns a patch download result into the view's download callback actions, applying a successful
 * patch to the view first.
 */
package com.yandex.div.core.downloader

import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivDownloadCallbacks
import com.yandex.div2.DivPatch

internal class HandleActionCallback(
    private val view: Div2View,
    private val downloadCallbacks: DivDownloadCallbacks
) : DivPatchDownloadCallback {
    override fun onSuccess(patch: DivPatch) {
        // A patch that the view rejects fires neither the success actions nor the fail actions.
        if (view.applyPatch(patch)) {
            view.bulkActions(DivDownloadSuccessAction(downloadCallbacks, view))
        }
    }

    override fun onFail() {
        view.bulkActions(DivDownloadFailAction(downloadCallbacks, view))
    }
}
