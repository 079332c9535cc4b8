/*
 * Renders the appeal-in-process dialog: a title, subtitle and message from string resources, then
 * two review steps. The first step has a checkmark icon and takes its description from the view
 * model's LiveData, observed as Compose state. The second step gives the review time, also from
 * string resources. DialogContent asks the view model for the first step's description using the
 * current context, and the observed state recomposes the dialog once a value arrives.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString

import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.composable.dialogs.AppealInProcessDialogContent
import com.brinetia.brinetia.view.composable.dialogs.ReviewStepInfo
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.abstraction.AccountBlockedDialog
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.AppealInProcessViewModel
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.drawable.PainterResource

class AppealInProcessBlockedDialog : AccountBlockedDialog {
    /**
     * Identifies this dialog through the AccountBlockedDialog contract.
     */
    override val tag: String = "APPEAL_IN_PROCESS"
    /**
     * Built directly with each dialog instance, so every instance holds its own view model.
     */
    private val viewModel = AppealInProcessViewModel()

    @Composable
    override fun DialogContent() {
        // With no initial value this state is null until the LiveData emits, so the first step's
        // description may be null at first.
        val firstReviewStepDescription =  viewModel.firstReviewStepDescription.observeAsState()
        // This sits in the composable body, so it runs on every composition of DialogContent.
        viewModel.getFirstReviewStepDescription(LocalContext.current)

        AppealInProcessDialogContent(
            AnnotatedString(stringResource(id = R.string.review_appeal_dialog_title)),
            AnnotatedString(stringResource(id = R.string.review_appeal_dialog_subtitle)),
            AnnotatedString(stringResource(id = R.string.review_appeal_dialog_message)),
            listOf(
                ReviewStepInfo(
                    getAnnotatedString(id = R.string.review_appeal_dialog_content_submitted_title),
                    firstReviewStepDescription.value,
                    true,
                    painterResource = PainterResource(
                        painterResource(id = R.drawable.ic_checkmark_12x12),
                        stringResource(id = R.string.review_appeal_dialog_content_submitted_content_description)
                    )
                ),
                ReviewStepInfo(
                    getAnnotatedString(id = R.string.review_appeal_dialog_content_review_time_title),
                    getAnnotatedString(id = R.string.review_appeal_dialog_content_review_time_content)
                )
            )
        )
    }

    @Composable
    fun DialogContentPreview() {
        DialogContent()
    }
}
