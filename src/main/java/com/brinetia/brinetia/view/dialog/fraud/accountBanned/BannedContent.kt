/*
 * Shows the banned-account dialog with a button that opens the appeal screen. The hosting fragment
 * sets the fragment field and calls the view model's handleBanCode before the first composition.
 * ShowContent logs the banned event once per instance and renders the privacy-style dialog. The
 * submit click goes to onClickPositiveButton, and the policy click goes to OpenSupportPageAction.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.appeal.SubmitAppealActivity
import com.brinetia.brinetia.view.composable.dialogs.ShowPrivacyDialog
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.ClearBlockedReasonLauncher
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.BannedDialogContent
import com.brinetia.ui.dialog.DialogContent
import unnamed.DialogFragmentContent
import unnamed.DialogPositiveAction

class BannedContent : DialogContent, DialogPositiveAction, DialogFragmentContent, BannedDialogContent {
    var fragment: DialogFragment? = null
    var bannedLogged = false
    /**
     * Public so the fragment can pass the ban code to it from outside before this content is
     * shown.
     */
    val viewModel = ClearBlockedReasonLauncher()

    @Composable
    override fun ShowContent() {
        val message = annotatedStringResource(R.string.frozen_account_dialog_message)
        val context = LocalContext.current

        if (!bannedLogged) {
            Analytics.logEvent("IN_APP_BAN_BANNED", context)
            bannedLogged = true
        }

        ShowPrivacyDialog(
            title = AnnotatedString(stringResource(R.string.frozen_account_dialog_title)),
            submitBtnText = AnnotatedString(stringResource(R.string.frozen_account_dialog_positive_button)),
            content = message,
            onSubmitClick = this::onClickPositiveButton,
            onPolicyClick = OpenSupportPageAction(this, context)
        )
    }

    /**
     * Does nothing if the fragment is unset or detached with no context; otherwise starts
     * SubmitAppealActivity from the fragment's context.
     */
    fun onClickPositiveButton() {
        fragment?.context?.let {
            it.startActivity(Intent(it, SubmitAppealActivity::class.java))
        }
    }
}
