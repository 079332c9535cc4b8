/*
 * Contract for showing success, earlier-success and error dialogs, each needing only a Context.
 */
package com.brinetia.brinetia.viewModel.interfaces.user

import android.content.Context

interface EmailResult {

    fun showSuccessDialog(context: Context)
    fun showPreviousSuccessDialog(context: Context)
    fun showErrorDialog(context: Context)

}
