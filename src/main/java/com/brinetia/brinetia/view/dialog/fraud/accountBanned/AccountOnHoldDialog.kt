/*
 * Builds the on-hold variant of the account-blocked dialog: a title, a description and a positive
 * button, plus a second action that opens the terms website. The positive button starts
 * SubmitAppealActivity through the host fragment's context, so setDialogFragment must run first or
 * the click does nothing.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.view.activity.appeal.SubmitAppealActivity
import com.brinetia.brinetia.view.composable.dialogs.AccountOnHoldDialogContent
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedDialog
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedDialogProvider
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedPositiveAction
import com.brinetia.ui.text.getAnnotatedString

class AccountOnHoldDialog: AccountBlockedDialog, AccountBlockedPositiveAction,
    AccountBlockedDialogProvider {

    override val tag = "ACCOUNT_ON_HOLD"
    override val positiveButtonRes = R.string.frozen_account_dialog_positive_button

    private var dialogFragment: DialogFragment? = null

    private fun openTermsWebsite(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the Compose context is not an
        // Activity.
        val intent = NavigationManager.getTermsWebsiteIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @Composable
    override fun DialogContent() {
        // The description is built by getAnnotatedString, while the title and button text are
        // plain strings wrapped in AnnotatedString without styling.
        val description = getAnnotatedString(R.string.frozen_account_dialog_message)
        val context = LocalContext.current
        // The terms lambda uses the LocalContext captured here, while the positive button uses the
        // fragment's context instead.
        AccountOnHoldDialogContent(
            AnnotatedString(stringResource(R.string.frozen_account_dialog_title)),
            AnnotatedString(stringResource(positiveButtonRes)),
            description,

            this::onClickPositiveButton,
            { openTermsWebsite(context) }
        )
    }

    @Composable
    fun DialogContentPreview(){
        DialogContent()
    }

    override fun onClickPositiveButton() {
        // Returns without acting when no fragment was set or the fragment has no context, for
        // example after it is detached; this method does not dismiss the dialog.
        val context = dialogFragment?.context ?: return
        val intent = Intent(context, SubmitAppealActivity::class.java)
        context.startActivity(intent)
    }

    override fun setDialogFragment(dialogFragment: DialogFragment) {
        this.dialogFragment = dialogFragment
    }
}
