package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.view.composable.dialogs.AppealRejectedDialogContent
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedDialog
import com.brinetia.ui.text.getAnnotatedString

/**
 * Dialog indicating that an account is banned and that its appeal has been rejected.
 */
class AppealRejectedBannedDialog : AccountBlockedDialog {
    /**
     * Tag identifying this dialog among the blocked-account dialogs.
     */
    override val tag: String = "APPEAL_REJECTED"

    /**
     * Builds and returns the content list displayed in this dialog.
     * @param context to use when retrieving strings.
     */
    private fun buildContentList(context: Context) = context
        .resources.getStringArray(R.array.rejected_appeal_dialog_content_list)
        .map { AnnotatedString(it) }

    /**
     * Opens this application's Support page.
     * @param context to use when performing the URL redirect.
     */
    private fun openSupportPage(context: Context) {
        // The support URL comes from a string resource, so changing the page needs no code change.
        val supportPageIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(context.getString(R.string.banned_support_page))
        )

        // Needed because the context may not be an Activity; starting an activity from a
        // non-Activity context without this flag throws.
        supportPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(supportPageIntent)
    }

    /**
     * Opens the "Terms" website.
     * @param context to use when performing the URL redirect.
     */
    private fun openTermsWebsite(context: Context) {
        // Reuses the shared terms intent; the flag below is added for the same reason as in
        // openSupportPage.
        val supportPageIntent = NavigationManager.getTermsWebsiteIntent(context)

        supportPageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(supportPageIntent)
    }

    @Composable
    override fun DialogContent() {
        // Captured once here so the click lambdas below use the same context after composition.
        val context = LocalContext.current

        // Content list is rebuilt from the string array on every recomposition; an empty array
        // gives an empty list.
        AppealRejectedDialogContent(
            AnnotatedString(stringResource(id = R.string.rejected_appeal_dialog_title)),
            getAnnotatedString(id = R.string.rejected_appeal_dialog_content_header),
            getAnnotatedString(id = R.string.rejected_appeal_dialog_content_footer),
            buildContentList(context),
            onTermsAction = { openTermsWebsite(context) },
            onSupportAction = { openSupportPage(context) }
        )
    }

    @Composable
    fun DialogContentPreview() {
        DialogContent()
    }
}
