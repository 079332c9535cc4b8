/*
 * Shows an error dialog built from the domain, message and code of a failed history fetch. It then
 * hides the fragment's loader and clears loadStarted so a later HistoryLoadAction call can retry.
 */
package com.brinetia.brinetia.view.fragment.loyalty

import android.content.Context
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

internal class HistoryErrorCallback(
    private val context: Context,
    private val fragment: LoyaltyStatusHistoryFragment
): kotlin.Function3<String, String, Int, Unit> {

    override fun invoke(domain: String, message: String, code: Int) {
        ErrorDialog.Factory.create(
            context,
            domain,
            message,
            code,
            true
        )
        fragment.loaderView?.hide()
        fragment.apply { loadStarted = false }
    }
}
