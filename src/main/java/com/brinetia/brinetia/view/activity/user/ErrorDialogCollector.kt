/*
 * Collects UI results and, for an error result with errors, creates a default error dialog for
 * each ErrorInfo entry, then tells the user view model the errors were shown.
 */
package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ErrorInfo
import unnamed.UiResult

/**
 * Shows an error dialog for each error in an error result.
 */
internal class ErrorDialogCollector(
    private val activity: MainActivity
) : FlowCollector<UiResult> {
    override suspend fun emit(value: UiResult) {
        if (value is UiResult.Error && value.errors.isNotEmpty()) {
            value.errors.forEach {
                // Entries of other types are skipped but still count as shown.
                if (it is ErrorInfo) {
                    ErrorDialog.Factory.createDefault(
                        activity,
                        it.title,
                        it.body,
                        it.code
                    )
                }
            }

            activity.userViewModel().onErrorsShown()
        }
    }
}
