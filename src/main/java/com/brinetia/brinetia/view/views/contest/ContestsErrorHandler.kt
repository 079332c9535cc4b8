/*
 * Error callback for the contests drop-down: it shows an error dialog built from the domain,
 * message and code, then hides the view's loader if one is present.
 */
package com.brinetia.brinetia.view.views.contest

import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import unnamed.LambdaBase
import kotlin.Function3

internal class ContestsErrorHandler(private val contestsView: ContestsView) : LambdaBase<Unit>(3), Function3<String, String, Int, Unit> {

    override fun invoke(domain: String, message: String, code: Int) {
        ErrorDialog.factory.create(contestsView.context, domain, message, code, true)
        contestsView.loader?.hide()
    }
}
