/*
 * Renders the accepted-appeal dialog and drives the unban request through a view model.
 * ShowContent observes the view model's state as Compose state. It logs the acceptance event once
 * per instance and shows a dialog whose OK button is handled by AcceptedAppealOkAction. A
 * LaunchedEffect reacts to each state change. LOADING shows a spinner, SUCCESS refreshes the ban
 * status and posts follow-up work, and ERROR hides the spinner and shows a toast.
 */
package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.DialogFragment
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.composable.dialogs.ShowDialog
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.AccountBannedViewModel
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AppealState
import unnamed.ContentRunnable
import com.brinetia.ui.dialog.DialogContent
import unnamed.DialogFragmentContent
import unnamed.DialogImage
import unnamed.DialogPositiveAction

class AppealAcceptedContent : DialogContent, DialogPositiveAction, DialogFragmentContent {
    /**
     * Set by the hosting fragment before composition; the error toast takes its context from here.
     */
    var fragment: DialogFragment? = null
    /**
     * Composables can run many times, so this flag keeps the acceptance event to one log per
     * content instance.
     */
    var acceptedLogged = false
    private val viewModel = AccountBannedViewModel()

    @Composable
    override fun ShowContent() {
        var showLoading by remember { mutableStateOf(false) }
        val context = LocalContext.current
        // Keying remember on the view model keeps one LiveData observed across recompositions
        // instead of re-subscribing each time.
        val state by remember(viewModel) { viewModel.state }.observeAsState()

        if (!acceptedLogged) {
            Analytics.logEvent("IN_APP_BAN_APPEAL_ACCEPTED", context)
            acceptedLogged = true
        }

        ShowDialog(
            title = annotatedStringResource(R.string.accepted_appeal_dialog_title),
            positiveButtonText = annotatedStringResource(R.string.ok_button),
            onClickPositiveButton = AcceptedAppealOkAction(this),
            content = annotatedStringResource(R.string.accepted_appeal_dialog_content),
            image = DialogImage(
                painterResource(R.drawable.icon_units),
                stringResource(R.string.review_appeal_dialog_content_submitted_content_description)
            ),
            isLoading = showLoading
        )

        // This runs once each time the state changes, so a state that stays SUCCESS or ERROR does
        // not repeat its refresh, logging and toast.
        LaunchedEffect(state) {
            when (state) {
                AppealState.SUCCESS -> {
                    viewModel.refreshBanStatus(context)
                    Analytics.logEvent("IN_APP_BAN_UNBANNED_SUCCESS", context)
                    // Posts ContentRunnable with code 0 to the main looper, so it runs after the
                    // effect's current pass rather than inline.
                    Handler(Looper.getMainLooper()).post(ContentRunnable(this@AppealAcceptedContent, 0))
                }
                AppealState.ERROR -> {
                    // Clearing the spinner here lets the user press OK again after a failure.
                    showLoading = false
                    Analytics.logEvent("IN_APP_BAN_UNBANNED_ERROR", context)
                    Toast.makeText(
                        fragment?.context,
                        R.string.accepted_appeal_unban_error_message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                AppealState.LOADING -> {
                    showLoading = true
                }
                // Null is the state before the view model publishes any value, and nothing is done
                // then.
                null -> {}
            }
        }
    }
}
