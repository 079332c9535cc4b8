/*
 * Renders a signup step that asks for the user's age and gender and saves them before moving on.
 * AgeGenderScreen keeps the chosen age and gender as remembered Compose state, logs an analytics
 * event on each change and asks the view model whether continuing is allowed. AgeGenderContent
 * stacks the age picker and gender buttons in the centre and pins a continue button to the bottom.
 * Tapping continue stores the current values through the view model before calling the caller's
 * onContinue.
 */
package com.brinetia.onboarding.view.compose.screen.demographics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.common.model.models.user.Gender
import com.brinetia.onboarding.R
import com.brinetia.onboarding.extension.context.logEvent
import com.brinetia.onboarding.viewModel.SignupViewModel
import com.brinetia.ui.lifecycle.LifecycleAnalytics
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.button.GenderButtonGroup
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.scroll.HorizontalAgePicker

@Composable
fun AgeGenderScreen(viewModel: SignupViewModel, initialAge: Int, onContinue: () -> Unit) {
    val context = LocalContext.current
    // Seeded from initialAge once; remember has no key, so a later change to initialAge does not
    // reset the selection.
    var age: Int by remember { mutableStateOf(initialAge) }
    // Stays UNDEFINED until GenderSection reports a choice.
    var gender: Gender by remember { mutableStateOf(Gender.UNDEFINED) }
    // Read again on every recomposition, so each age or gender change re-queries the view model
    // with the latest pair.
    val isContinueEnabled = viewModel.areDemographicsComplete(age, gender)
    val minimumAge = viewModel.minimumAgeRequirement

    LifecycleAnalytics("DEMOGRAPHICS_SCREEN_RESUME", "DEMOGRAPHICS_SCREEN_PAUSE")

    // Each selection callback logs its event before updating state, which triggers recomposition.
    // On continue, the values are stored first and onContinue runs only after that.
    AgeGenderContent(
        onAgeSelected = {
            context.logEvent("DEMOGRAPHICS_SCREEN_AGE_SELECTION")
            age = it
        },
        onGenderSelected = {
            context.logEvent("DEMOGRAPHICS_SCREEN_GENDER_SELECTION")
            gender = it
        },
        isContinueEnabled = isContinueEnabled,
        minimumAge = minimumAge,
        initialAge = initialAge,
        onContinue = {
            viewModel.storeDemographics(context, age, gender)
            onContinue()
        }
    )
}

@Composable
private fun AgeGenderContent(
    onAgeSelected: (Int) -> Unit,
    onGenderSelected: (Gender) -> Unit,
    isContinueEnabled: Boolean,
    minimumAge: Int,
    initialAge: Int,
    onContinue: () -> Unit
) {
    // Filling the height lets the column sit in the centre while the button aligns to the bottom
    // edge of the same box.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AgePickerSection(
                onAgeSelected = onAgeSelected,
                minimumAge = minimumAge,
                initialAge = initialAge
            )
            GenderSection(onGenderSelected = onGenderSelected)
        }
        // Declared after the column, so it is drawn above it if the two ever overlap.
        ContinueButton(
            enabled = isContinueEnabled,
            onClick = onContinue,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

@Preview
@Composable
private fun AgeGenderScreenPreview() {
    var age by remember { mutableStateOf(16) }
    var gender by remember { mutableStateOf(Gender.UNDEFINED) }

    // In the preview only gender decides the button state: any value other than UNDEFINED enables
    // it, whatever the age.
    val isContinueEnabled = gender != Gender.UNDEFINED

    UiTheme {
        AgeGenderContent(
            onAgeSelected = { age = it },
            onGenderSelected = { gender = it },
            isContinueEnabled = isContinueEnabled,
            minimumAge = 21,
            initialAge = 42,
            onContinue = {}
        )
    }
}

@Composable
private fun AgePickerSection(
    onAgeSelected: (Int) -> Unit,
    minimumAge: Int,
    initialAge: Int
) {
    val question = getAnnotatedString(R.string.onboarding_demographics_prompt_age)
    Text(text = question, style = MaterialTheme.typography.h1)
    // Fixed 200 by 70 dp panel with rounded corners, tinted with onBackground at 12 percent alpha
    // behind the picker.
    Box(
        modifier = Modifier
            .padding(top = 10.dp)
            .size(width = 200.dp, height = 70.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(
                color = MaterialTheme.colors.onBackground.copy(alpha = .12f)
            ),
        contentAlignment = Alignment.Center
    ) {
        // minimumAge and initialAge pass straight through; every age change is reported through
        // onAgeSelected.
        HorizontalAgePicker(
            onAgeChanged = onAgeSelected,
            minAge = minimumAge,
            initialAge = initialAge
        )
    }
}

@Composable
private fun ContinueButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val buttonLabel = getAnnotatedString(R.string.onboarding_continue_button)
    // The caller's modifier comes first, so its bottom alignment is kept. The padding comes before
    // fillMaxWidth, so the button fills the width left after the 24 dp side insets.
    PressableButton(
        modifier = modifier
            .padding(start = 24.dp, top = 30.dp, end = 24.dp, bottom = 16.dp)
            .fillMaxWidth()
            .height(height = 50.dp),
        text = buttonLabel,
        onClick = { onClick() },
        enabled = enabled
    )
}

@Composable
private fun GenderSection(onGenderSelected: (Gender) -> Unit) {
    val question = getAnnotatedString(R.string.onboarding_demographics_prompt_gender)
    Text(
        modifier = Modifier.padding(top = 30.dp),
        text = question,
        style = MaterialTheme.typography.h1
    )
    // Each gender tap is reported through onGenderSelected, 10 dp below the question.
    GenderButtonGroup(
        onGenderChanged = onGenderSelected,
        modifier = Modifier.padding(top = 10.dp)
    )
}
