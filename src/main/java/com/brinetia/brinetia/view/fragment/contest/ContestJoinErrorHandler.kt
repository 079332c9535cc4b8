/*
 * Handles join failures by ending the button's loading state and showing an error dialog built
 * from the error's domain, message and number.
 */
package com.brinetia.brinetia.view.fragment.contest

import android.view.View
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

internal class ContestJoinErrorHandler(
    private val button: PressableButton,
    private val view: View
) : Function3<String, String, Int, Unit> {
    override fun invoke(errDomain: String, errMessage: String, errno: Int) {
        // Acts only while the button is still waiting, so an error arriving after loading has
        // ended shows no dialog.
        if (button.isWaiting()) {
            button.removeLoad(true)
            ErrorDialog.create(view.context, errDomain, errMessage, errno, true)
        }
    }
}
