/*
 * Shows the rejected-appeal dialog as a header, an expandable bullet list and a footer. The bullet
 * strings come from a resource array. The submit and policy clicks are wrapped in action objects
 * that receive this content and the current context. The rejection event is logged once per
 * instance.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.composable.dialogs.ShowListDialog
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.ui.dialog.DialogContent

class AppealRejectedContent : DialogContent {
    var rejectedLogged = false

    @Composable
    override fun ShowContent() {
        val context = LocalContext.current

        val appealRejectedDialogTitle = stringResource(R.string.rejected_appeal_dialog_title)
        // Plain strings from the array are wrapped as AnnotatedString because the bullet
        // composable takes that type.
        val appealRejectedDialogContentList = context.resources.getStringArray(R.array.rejected_appeal_dialog_content_list).map { AnnotatedString(it) }
        val appealRejectedDialogContentHeader = annotatedStringResource(R.string.rejected_appeal_dialog_content_header)
        val appealRejectedDialogContentFooter = annotatedStringResource(R.string.rejected_appeal_dialog_content_footer)
        // Remembered so the expanded or collapsed state of the bullets survives recomposition; the
        // same state object is passed to RejectedAppealBullets, which can read and change it.
        val expanded = remember { mutableStateOf(false) }

        // Guards against logging again on each recomposition.
        if (!rejectedLogged) {
            Analytics.logEvent("IN_APP_BAN_APPEAL_DENIED", context)
            rejectedLogged = true
        }
        ShowListDialog(
            title = AnnotatedString(appealRejectedDialogTitle),
            content = appealRejectedDialogContentHeader,
            footer = appealRejectedDialogContentFooter,
            onSubmitClick = OpenNavigationAction(this, context),
            onPolicyClick = OpenRejectedSupportPageAction(this, context),
            contentBullets = { RejectedAppealBullets(this, expanded, appealRejectedDialogContentList) }
        )
    }
}
