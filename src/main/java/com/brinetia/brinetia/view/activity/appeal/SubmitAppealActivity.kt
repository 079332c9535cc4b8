/*
 * Compose screen where a banned user submits an appeal. onCreate asks the view model to load the
 * user, then draws the screen from two LiveData values, userEmail and submitState. The submit
 * state picks what is composed: Error shows a dialog whose OK resets the result, Success records
 * the submission, logs, toasts and closes, and anything else shows the form. The form keeps its
 * typed text locally, enables submit only for non-blank text, and hands the context and text to
 * submitAppeal. A back press logs a cancellation before leaving.
 */
package com.brinetia.brinetia.view.activity.appeal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.activity.abstracts.BaseActivity
import com.brinetia.brinetia.viewModel.viewModels.appeal.AppealViewModel
import com.brinetia.ui.dialog.DialogContentWithButtons
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.button.ButtonWithText
import com.brinetia.ui.view.drawable.BrinetiaDivider
import com.brinetia.ui.view.text.SmallText
import com.brinetia.ui.view.text.BodyText
import unnamed.logAnalyticsEvent
import androidx.annotation.Keep
import unnamed.LoadResult
import unnamed.appColors
import unnamed.appTypography
import unnamed.inputBackground
import unnamed.overlayBackground

@Keep
class SubmitAppealActivity : BaseActivity() {

    /**
     * The viewModels() delegate scopes the view model to this activity, so submitState survives
     * configuration changes.
     */
    val viewModel: AppealViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The email line stays blank until loadUser publishes userEmail, because a null email is
        // shown as an empty string.
        viewModel.loadUser()

        setContent {
            renderScreen(viewModel)
        }
    }

    override fun onBackPressed() {

        // Only a back press logs this event; the success path closes through finish and logs its
        // own event instead.
        logAnalyticsEvent(this, "IN_APP_BAN_SUBMIT_CANCELLED", null)

        super.onBackPressed()
    }

    @Composable
    private fun renderScreen(viewModel: AppealViewModel) {

        // remember(viewModel) keeps the same LiveData across recompositions; observeAsState yields
        // null until the first value, and null falls into the else branch and shows the form.
        val email by remember(viewModel) { viewModel.userEmail }.observeAsState()
        val state by remember(viewModel) { viewModel.submitState }.observeAsState()

        renderScaffold(email, state)
    }

    @Composable
    fun renderScaffold(
        email: String?,
        state: LoadResult?,
    ) {
        var isErrorModal by remember { mutableStateOf(false) }

        Surface(color = appColors().background) {
            // Example: LOADING shows the form with a busy button, null shows the form with a
            // normal button, ERROR replaces the form with the dialog.
            when (state) {
                LoadResult.ERROR -> {
                    isErrorModal = true
                    showErrorDialog()
                }
                LoadResult.SUCCESS -> {
                    // The appeal is in: its time and the in-review state are stored, and the screen
                    // closes.
                    isErrorModal = false
                    viewModel.showSubmittedTime(this)
                    logAnalyticsEvent(this, "IN_APP_BAN_SUBMIT_SUCCESS", null)
                    Toast.makeText(this, R.string.submit_appeal_success, Toast.LENGTH_LONG).show()
                    finish()
                }
                else -> {
                    isErrorModal = false
                    // isLoading is true only for LOADING, so any other non-error, non-success
                    // value leaves the button idle.
                    renderAppealForm(email, isLoading = state == LoadResult.LOADING)
                }
            }
        }
    }

    @Composable
    private fun showErrorDialog() {

        // The form is not composed while the state is Error, so its remembered text is dropped and
        // the field starts empty after OK.
        Column(
            modifier = Modifier
                .background(appColors().overlayBackground)
                .fillMaxWidth()
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // OK calls resetResult on the view model. The dialog stays shown until the state
            // stops being Error.
            DialogContentWithButtons(
                R.string.submit_appeal_dialog_error_title.literal(),
                R.string.ok_button.literal(),
                viewModel::resetResult,
            ) { }
        }
    }

    @Composable
    private fun renderAppealForm(
        email: String?,
        isLoading: Boolean,
    ) {
        val context = LocalContext.current

        // This text lives only in composition and is what submitAppeal receives, untrimmed.
        var accountInfo by remember { mutableStateOf("") }
        // Both flags start false: the button stays disabled and the field is not flagged until the
        // first edit.
        var isButtonEnabled by remember { mutableStateOf(false) }
        var errorVisible by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {

            Column {

                renderAppealContent(email)

                // Example: typing "  " disables the button and marks the field as an error; typing
                // "abc" enables it and clears the error.
                renderAccountInfo(accountInfo, errorVisible) { text ->
                    accountInfo = text
                    isButtonEnabled = text.isNotBlank()
                    errorVisible = text.isBlank()
                }
            }

            // Disabled while the text is blank; the loading flag is passed separately and comes
            // from the submit state.
            ButtonWithText(
                onClick = { viewModel.submitAppeal(context, accountInfo) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                text = R.string.submit_appeal_button_title.literal(),
                enabled = isButtonEnabled,
                isLoading = isLoading,
            )
        }
    }

    @Composable
    fun renderAccountInfo(
        accountInfo: String,
        errorVisible: Boolean,
        onAccountInfoChanged: (text: String) -> Unit
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {

            BodyText(R.string.submit_appeal_account_info_description.literal())

            // The required marker uses the theme's error color next to the description.
            SmallText(
                R.string.submit_appeal_account_info_description_required.literal(),
                color = appColors().error,
            )
        }

        Spacer(modifier = Modifier.height(7.dp))

        Surface(color = appColors().inputBackground) {
            // isError follows errorVisible, which the caller sets only after an edit leaves the
            // text blank.
            TextField(
                value = accountInfo,
                onValueChange = onAccountInfoChanged,
                modifier = Modifier.fillMaxWidth(),
                isError = errorVisible,
            )
        }

        Spacer(modifier = Modifier.height(2.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            // This reminder is plain text; the field itself sets no length limit.
            SmallText(R.string.submit_appeal_account_info_description_length_reminder.literal())
        }

        Spacer(modifier = Modifier.height(20.dp))

        SmallText(R.string.submit_appeal_account_info_description_reminder.literal())
    }

    @Composable
    fun renderAppealContent(
        email: String?,
    ) {

        val context = LocalContext.current

        val content = R.string.submit_appeal_content.literal()

        // Links inside the content text are opened in an external viewer
        val onContentClick = onAnnotatedStringClick(content) { url ->
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        ClickableText(
            text = content,
            style = appTypography().body.copy(color = appColors().textPrimary),
            onClick = onContentClick,
        )

        Spacer(modifier = Modifier.height(22.dp))

        BodyText(R.string.submit_appeal_account_info_title.literal())

        Spacer(modifier = Modifier.height(8.dp))

        BrinetiaDivider()

        Spacer(modifier = Modifier.height(12.dp))

        Row {

            BodyText(R.string.submit_appeal_account_info_email.literal())

            Spacer(modifier = Modifier.width(54.dp))

            Column {

                // A null email renders as an empty line.
                BodyText(AnnotatedString(email ?: ""))

                Spacer(modifier = Modifier.height(7.dp))

                BrinetiaDivider()
            }
        }

        Spacer(modifier = Modifier.height(30.dp))
    }
}

@Composable
private fun Int.literal(): AnnotatedString = getAnnotatedString(this)
