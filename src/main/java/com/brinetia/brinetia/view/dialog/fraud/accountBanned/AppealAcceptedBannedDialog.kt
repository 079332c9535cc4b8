/*
 * Builds the appeal-accepted variant of the account-blocked dialog, showing a title, content text,
 * an icon with a content description, and an OK button whose click dismisses the host fragment set
 * through setDialogFragment.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.composable.dialogs.AppealAcceptedDialogContent
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedDialog
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedDialogProvider
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedPositiveAction
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.drawable.PainterResource

class AppealAcceptedBannedDialog: AccountBlockedDialog, AccountBlockedPositiveAction, AccountBlockedDialogProvider {

    override val tag = "APPEAL_ACCEPTED"

    override val positiveButtonRes = R.string.ok_button

    private var dialogFragment: DialogFragment? = null

    @Composable
    override fun DialogContent() {
        // All text, including the button label from positiveButtonRes, goes through
        // getAnnotatedString; the click lambda forwards to onClickPositiveButton.
        AppealAcceptedDialogContent(
            getAnnotatedString(R.string.accepted_appeal_dialog_title),
            getAnnotatedString(positiveButtonRes),
            { onClickPositiveButton() },
            getAnnotatedString(R.string.accepted_appeal_dialog_content),
            PainterResource(
                painterResource(R.drawable.icon_units),
                stringResource(R.string.review_appeal_dialog_content_submitted_content_description)
            )
        )
    }

    /**
     * The preview draws the same content without a fragment, so tapping OK there does nothing.
     */
    @Composable
    fun DialogContentPreview(){
        DialogContent()
    }

    override fun onClickPositiveButton() {
        // With no fragment set the call is skipped; getDialogType sets the fragment for code 570.
        dialogFragment?.dismiss()
    }

    override fun setDialogFragment(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
    }
}
