/*
 * Declares a factory for an error dialog that may return null, given the activity and a callback
 * for when the user cancels persist.
 */
package com.brinetia.brinetia.viewModel.interfaces.dialog

import android.app.Activity

import com.brinetia.brinetia.component.dialog.simpleDialog.SimpleDialog

interface WithErrorDialog {

    fun getErrorDialog(activity: Activity, onUserCancelsPersist: () -> Unit): SimpleDialog?

}
