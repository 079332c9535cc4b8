/*
 * Builds the debug menu, a headline above a numeric text field with a continue button. DebugMenu
 * owns the entered text as remembered state and passes its value and an update lambda to the
 * stateless DebugInputField. The keyboard Done action and the button both invoke the same submit
 * callback. DebugMenu gets that callback from ParseFlagsAndApplyAction, using the view model, the
 * context, the completion callback and the text state.
 */
package com.brinetia.onboarding.view.compose.screen.debug

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.brinetia.brinetia.R
import com.brinetia.onboarding.viewModel.OnboardingViewModel
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.button.ButtonWithText
import com.brinetia.ui.view.text.TextWithHeadlineStyle

/**
 * The view model defaults to the instance scoped to the nearest ViewModelStoreOwner, and callers
 * may pass their own.
 */
@Composable
fun DebugMenu(
    viewModel: OnboardingViewModel = viewModel<OnboardingViewModel>(),
    onComplete: () -> Unit
) {

    // Captures the current Android Context during composition so it can be handed to the submit
    // callback builder.
    val LocalContext = LocalContext.current
    // Remembered so the entered text survives recomposition; it starts empty.
    val text = remember { mutableStateOf("") }

    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
    ) {

        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            TextWithHeadlineStyle(
                text = AnnotatedString("Debug Menu"),
                modifier = Modifier.padding(bottom = 24.dp)
            )

            // ParseFlagsAndApplyAction runs on every recomposition of DebugMenu and must return a
            // () -> Unit. It receives the state holder itself rather than its current value.
            DebugInputField(
                text = text.value,
                newText = { text.value = it },
                onSubmit = ParseFlagsAndApplyAction(
                    viewModel,
                    LocalContext,
                    onComplete,
                    text
                )
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DebugInputField(
    text: String,
    newText: (String) -> Unit,
    onSubmit: () -> Unit
) {

    // May be null when no software keyboard controller is available; Done then skips hiding the
    // keyboard but still submits.
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Requests a numeric keyboard with a Done key to suit the number the placeholder asks for;
        // the keyboard type alone does not filter the characters entered.
        val numberKeyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
            imeAction = ImeAction.Done
        )

        // debug input
        TextField(
            value = text,
            onValueChange = { newText(it) },
            modifier = Modifier.fillMaxWidth(1f),
            placeholder = DebugComposables.signupPreviewLambda,
            keyboardOptions = numberKeyboardOptions,
            keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                    onSubmit()
                }
            ),
            singleLine = true
        )

        val continueText = stringResource(
            R.string.onboarding_continue_button
        )

        val buttonModifier =
            Modifier
                .padding(top = 16.dp)
                .height(50.dp)
                .fillMaxWidth()

        // Unlike the Done action, the button submits without hiding the keyboard.
        ButtonWithText(
            onClick = { onSubmit() },
            modifier = buttonModifier,
            text = continueText
        )
    }
}
