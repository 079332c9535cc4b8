/*
 * Shows an appeal form in Jetpack Compose and hands the typed text to a view model when the user
 * presses the submit button. onCreate sets a themed Compose tree whose root screen owns the
 * additional-information text as saveable state. That value flows down through the nested
 * composables as a plain string plus a change callback, so only the root holds it. The lower
 * composables lay out terms text with a tappable link, an account-info block, a text field and a
 * reminder, and the bottom button reads the current text when clicked.
 */
package com.brinetia.brinetia.view.activity.appeal

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.NavigationManager
import com.brinetia.brinetia.viewModel.viewModels.appeal.SubmitAppealModel
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.tertiaryOnBackground
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.onAnnotatedStringClick
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.drawable.BrinetiaDivider
import com.brinetia.ui.view.header.CommonActivityHeaderHeader

class SubmitAppeal : ComponentActivity() {
    /**
     * The viewModels delegate creates the model lazily on first access and scopes it to this
     * activity, so it outlives configuration changes such as rotation.
     */
    private val viewModel by viewModels<SubmitAppealModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            UiTheme {
                SubmitAppealScreen()
            }
        }
    }

    @Composable
    private fun SubmitAppealScreenPreview() {
        SubmitAppealScreen()
    }

    @Composable
    private fun SubmitAppealScreen() {
        // rememberSaveable keeps the typed text across activity recreation through the saved
        // instance state; a fresh screen starts with an empty string.
        var additionalInformation: String by rememberSaveable {
            mutableStateOf("")
        }

        Surface(
            color = MaterialTheme.colors.background
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CommonActivityHeaderHeader(
                    getAnnotatedString(R.string.submit_appeal_screen_title),
                    {
                        // The header's back action uses the activity's own back handling, which
                        // closes this screen unless something else intercepts the back press.
                        onBackPressed()
                    }
                )

                // Each keystroke runs the lambda, which writes the root state and triggers
                // recomposition, so the new string comes back down as additionalInformation.
                SubmitAppealColumn(
                    additionalInformation = additionalInformation,
                    onAdditionalInformationChanged = { additionalInformation = it }
                )
            }
        }
    }

    @Composable
    private fun SubmitAppealColumn(
        additionalInformation: String,
        onAdditionalInformationChanged: (String) -> Unit
    ) {
        // fillMaxHeight combined with SpaceBetween keeps the form content at the top and pushes
        // the submit button to the bottom of the available height.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(20.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            AppealListAndDescription(
                additionalInformation = additionalInformation,
                onAdditionalInformationChanged = onAdditionalInformationChanged
            )

            PressableButton(
                Modifier.fillMaxWidth().height(50.dp),
                getAnnotatedString(R.string.submit_appeal_button_title)
            ) {
                // The click lambda reads the string from the latest composition, so it submits
                // exactly what the field shows, passed unchanged even when it is empty.
                viewModel.onSubmitAppeal(additionalInformation)
            }
        }
    }

    @Composable
    private fun AppealListAndDescription(
        additionalInformation: String,
        onAdditionalInformationChanged: (String) -> Unit
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TermsSection()

            AdditionalInformationSection(
                additionalInformation = additionalInformation,
                onAdditionalInformationChanged = onAdditionalInformationChanged
            )
        }
    }

    @Composable
    private fun AdditionalInformationSection(
        additionalInformation: String,
        onAdditionalInformationChanged: (String) -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With SpaceBetween in the row, this label sits at the left edge and the required
            // marker below is pushed to the right edge.
            BasicText(
                text = getAnnotatedString(R.string.submit_appeal_account_info_description)
            )

            // The required marker is drawn smaller and in the theme's error color to set it apart
            // from the label.
            BasicText(
                text = getAnnotatedString(R.string.submit_appeal_account_info_description_required),
                style = TextStyle(fontSize = 12.sp, color = MaterialTheme.colors.error)
            )
        }

        Spacer(modifier = Modifier.height(7.dp))

        // The field is controlled: it shows only the value passed in, so if the callback did not
        // update the root state, typing would have no visible effect. The fixed 170dp height keeps
        // it from growing with its content.
        TextField(
            value = additionalInformation,
            onValueChange = onAdditionalInformationChanged,
            modifier = Modifier
                .fillMaxWidth()
                .height(170.dp)
        )

        Spacer(modifier = Modifier.height(20.dp))

        BasicText(
            text = getAnnotatedString(R.string.submit_appeal_account_info_description_reminder),
            style = TextStyle(
                fontSize = 13.sp,
                color = MaterialTheme.colors.tertiaryOnBackground
            )
        )
    }

    @Composable
    private fun TermsSection() {
        val context = LocalContext.current
        // The context is read during composition because the click lambda runs later, outside
        // composition, where LocalContext cannot be read.
        val annotatedString = getAnnotatedString(R.string.submit_appeal_content)

        // onAnnotatedStringClick supplies a string action for the tapped span; only "terms" is
        // handled, and any other action, or a tap outside a tagged span, does nothing.
        ClickableText(
            text = annotatedString,
            onClick = onAnnotatedStringClick(annotatedString) { action ->
                when (action) {
                    "terms" -> {
                        // Opens the terms website using the intent built by NavigationManager,
                        // launched from the context captured above.
                        context.startActivity(NavigationManager.getTermsWebsiteIntent(context))
                    }
                }
            }
        )

        Spacer(modifier = Modifier.height(22.dp))

        BasicText(
            text = getAnnotatedString(R.string.submit_appeal_account_info_title)
        )

        Spacer(modifier = Modifier.height(8.dp))

        BrinetiaDivider()

        Spacer(modifier = Modifier.height(12.dp))

        // The email row places the label, a fixed 54dp gap, then a column with the value above a
        // divider.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BasicText(
                text = getAnnotatedString(R.string.submit_appeal_account_info_email)
            )

            Spacer(modifier = Modifier.width(54.dp))

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BasicText(
                    text = "User's email",
                    style = TextStyle(fontSize = 13.sp)
                )

                Spacer(modifier = Modifier.height(7.dp))

                BrinetiaDivider()
            }
        }

        // The trailing gap separates this block from the additional-information section that
        // AppealListAndDescription places right after it.
        Spacer(modifier = Modifier.height(30.dp))
    }
}
