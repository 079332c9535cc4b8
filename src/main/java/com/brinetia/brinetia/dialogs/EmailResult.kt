package com.brinetia.brinetia.dialogs

import android.content.Context

/**
 * Interface defining the dialogs shown for email result states
 */
interface EmailResult {
    /**
     * Shows a dialog for a success result
     */
    fun showSuccessDialog(context: Context)

    /**
     * Shows a dialog for a previous success result
     */
    fun showPreviousSuccessDialog(context: Context)

    /**
     * Shows a dialog for an error result
     */
    fun showErrorDialog(context: Context)
}
