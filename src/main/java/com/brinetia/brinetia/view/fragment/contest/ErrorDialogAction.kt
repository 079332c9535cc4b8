/*
 * Error callback that acts only while the button reports waiting: it removes the button's load,
 * then opens an error dialog with the given domain, message and code.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.view.View
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

internal class ErrorDialogAction(
    private val button: PressableButton,
    private val view: View,
) : (String, String, Int) -> Unit {
    override operator fun invoke(errDomain: String, errMessage: String, errCode: Int) {
        if (!button.isWaiting()) return
        button.removeLoad(true)
        ErrorDialog.Factory.create(view.context, errDomain, errMessage, errCode, true)
    }
}
