package com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction

/**
 * Maps a server error code to the blocked-account dialog that should be shown for it.
 */
interface AccountBlockedProcessor {
    /**
     * Determines the appropriate [AccountBlockedDialog] to display based on the provided error code.
     *
     * @param errorCode The error code that identifies the specific issue.
     */
    fun getDialogType(errorCode: Int): AccountBlockedDialog
}
