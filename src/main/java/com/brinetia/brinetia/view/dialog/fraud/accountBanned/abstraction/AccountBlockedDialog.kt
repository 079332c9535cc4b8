package com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction

import androidx.compose.runtime.Composable

/**
 * Represents the composable interface for a blocked account dialog.
 *
 * This interface defines the structure for displaying a dialog when an account is blocked.
 */
interface AccountBlockedDialog {
    /**
     * Provides the tag used to identify this dialog.
     */
    val tag: String

    /**
     * Composable function that contains the content of the dialog.
     */
    @Composable
    fun DialogContent()
}
