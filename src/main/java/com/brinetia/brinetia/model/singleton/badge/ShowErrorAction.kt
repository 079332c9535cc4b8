/*
 * Error callback, matching BadgeFetchCallback's errorCallback shape, that shows the default error
 * dialog on the given MainActivity with the error domain, message and code.
 */
package com.brinetia.brinetia.model.singleton.badge

import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.error.ErrorDialog

internal class ShowErrorAction(private val activity: MainActivity) : (String, String, Int) -> Unit {
    override fun invoke(errDomain: String, errMessage: String, errCode: Int) {
        ErrorDialog.factory.createDefault(
            activity,
            errDomain,
            errMessage,
            errCode
        )
    }
}
