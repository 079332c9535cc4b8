/*
 * Shows the appeal-in-review dialog with a list of detail rows. Each composition reads the ban
 * progress view model's state as the submission date. It also asks the view model to load progress
 * and logs the progress event once per instance. The details list always ends with the review-time
 * row. A submitted row precedes it only once a date has arrived.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.composable.dialogs.ShowDetails
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.BanProgressViewModel
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AppealDetail
import com.brinetia.ui.dialog.DialogContent
import unnamed.DialogImage

class AppealInProgressContent : DialogContent {
    var progressLogged = false
    /**
     * Created with this content object, so its state survives recompositions for as long as the
     * fragment's remembered content does.
     */
    private val viewModel = BanProgressViewModel()

    @Composable
    override fun ShowContent() {
        val context = LocalContext.current
        val state by remember(viewModel) { viewModel.state }.observeAsState()
        // This call sits in the composable body, not in an effect, so it runs on every
        // recomposition, including the one caused by its own state update.
        viewModel.loadBanProgress(context)
        if (!progressLogged) {
            Analytics.logEvent("IN_APP_BAN_PROGRESS", context)
            progressLogged = true
        }

        val title = AnnotatedString(stringResource(R.string.review_appeal_dialog_title))
        val subtitle = AnnotatedString(stringResource(R.string.review_appeal_dialog_subtitle))
        val message = AnnotatedString(stringResource(R.string.review_appeal_dialog_message))
        // Null until the view model has loaded a value; that value becomes the submitted row's
        // text.
        val submittedDate = state

        val submittedDetail = AppealDetail(
            annotatedStringResource(R.string.review_appeal_dialog_content_submitted_title),
            submittedDate,
            true,
            DialogImage(
                painterResource(R.drawable.ic_checkmark_12x12),
                stringResource(R.string.review_appeal_dialog_content_submitted_content_description)
            ),
            true
        )
        val reviewTimeDetail = AppealDetail(
            annotatedStringResource(R.string.review_appeal_dialog_content_review_time_title),
            annotatedStringResource(R.string.review_appeal_dialog_content_review_time_content)
        )
        val details = ArrayList<AppealDetail>()
        // Without a date the list holds only the review-time row; with one it holds two, submitted
        // first.
        if (submittedDate != null) {
            details.add(submittedDetail)
        }
        details.add(reviewTimeDetail)

        ShowDetails(
            title = title,
            submitText = subtitle,
            content = message,
            valuesMap = details
        )
    }
}
