/*
 * Handles a failed badge-games fetch: shows an error dialog, removes whichever loader the request
 * showed, and clears loading so a later call can retry; exhausted stays as it was.
 */
package com.brinetia.brinetia.view.views.badge

import com.brinetia.brinetia.view.dialog.error.ErrorDialog

internal class ErrorCallback internal constructor(
    private val owner: BadgesTopBarView,
    private val showLoader: Boolean
) : (String, String, Int) -> Unit {
    override fun invoke(errDomain: String, errMessage: String, errCode: Int) {
        ErrorDialog.Factory.create(
            owner.context,
            errDomain,
            errMessage,
            errCode,
            true
        )
        if (showLoader) {
            owner.loader?.hide()
        } else {
            owner.adapter.removeLoader()
        }
        owner.loading = false
    }
}
