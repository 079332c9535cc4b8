/*
 * Builds the demographics signup screen, where the top composable owns the selected age and gender
 * as remembered state and the lower composables only forward values and callbacks. Pickers write
 * back through setter lambdas, each change recomposes the screen, and the onboarding view model
 * re-decides whether Continue is enabled. On create the demographics view model is asked to fetch
 * the profile, and its profile stream is collected with a null starting value. Continue saves the
 * current age and gender before calling the caller's callback.
 */
package com.brinetia.onboarding.view.compose.screen.demographics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.brinetia.brinetia.R
import com.brinetia.onboarding.viewModel.DemographicsViewModel
import com.brinetia.onboarding.viewModel.OnboardingViewModel
import com.brinetia.ui.lifecycle.ComposableLifecycle
import com.brinetia.ui.lifecycle.OnScreenReported
import com.brinetia.ui.text.annotatedString
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.view.button.ActionButton
import com.brinetia.ui.view.input.DebugMenuInput

import unnamed.FeatureFlags
import unnamed.Gender
import unnamed.Palette
import unnamed.ThemeConfig
import unnamed.UserProfile
import unnamed.buttonBackground
import unnamed.buttonColorSet
import unnamed.buttonContent

@Composable
internal fun DemographicsSignupScreen(
    demographicsViewModel: DemographicsViewModel = viewModel(),
    onboardingViewModel: OnboardingViewModel = viewModel(),
    initialAge: Int,
    onContinue: () -> Unit,
    onLogin: () -> Unit,
    onDebugMenu: () -> Unit,
) {
    val context = LocalContext.current
    // Tied to the ON_CREATE event passed to ComposableLifecycle rather than called directly in the
    // body, where it would run again on every recomposition caused by picker changes.
    ComposableLifecycle(Lifecycle.Event.ON_CREATE) {
        demographicsViewModel.fetchCompleteProfile(context)
    }
    // Hidden entry point to the debug menu, only when enabled
    if (FeatureFlags.getInstance().debugMenu.isEnabled()) {
        DebugMenuInput(onTrigger = { onDebugMenu() })
    }
    OnScreenReported(
        "DEMOGRAPHICS_SIGNUP_SCREEN_RESUME",
        "DEMOGRAPHICS_SIGNUP_SCREEN_PAUSE",
    )

    // remember keeps both selections across recompositions; initialAge only seeds the first
    // composition, so a later change to that parameter does not reset the chosen age, and gender
    // always starts as UNDEFINED.
    val age = remember { mutableStateOf(initialAge) }
    val gender = remember { mutableStateOf(Gender.UNDEFINED) }

    // Re-evaluated on every recomposition, so each age or gender selection immediately updates
    // whether the Continue button is enabled.
    val canContinue = onboardingViewModel.canContinue(
        age = age.value,
        gender = gender.value,
    )

    // The profile stream is wrapped in remember so the same stream is collected across
    // recompositions instead of a new one being requested and collected on each pass; its value
    // stays null until the first emission.
    DemographicsContent(
        ageText = { selectedAge -> age.value = selectedAge },
        genderText = { selectedGender -> gender.value = selectedGender },
        canContinue = canContinue,
        age = onboardingViewModel.getMinAgeRange(),
        initialAge = initialAge,
        completeProfile = remember { demographicsViewModel.getCompleteProfile(context) }.collectAsState(null).value,
        onContinue = {
            onboardingViewModel.saveDemographics(age.value, gender.value)
            onContinue()
        },
        onLogin = onLogin,
    )
}

/**
 * Stateless layout that places the pickers at the top and the action buttons at the bottom of a
 * full-size ConstraintLayout.
 */
@Composable
private fun DemographicsContent(
    ageText: (Int) -> Unit,
    genderText: (Gender) -> Unit,
    canContinue: Boolean,
    age: Int,
    initialAge: Int,
    completeProfile: UserProfile?,
    onContinue: () -> Unit,
    onLogin: () -> Unit,
) {
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // createRefs is destructured into exactly two references, one per constrained child below.
        val (pickers, actions) = createRefs()

        DemographicsPickers(
            modifier = Modifier.constrainAs(pickers) { top.linkTo(parent.top) },
            agePlaceholder = ageText,
            genderPlaceholder = genderText,
            ageValue = age,
            genderValue = initialAge,
        )

        SignupActions(
            modifier = Modifier.constrainAs(actions) { bottom.linkTo(parent.bottom) },
            enabled = canContinue,
            onContinue = onContinue,
            onLogin = onLogin,
        )
    }
}

/**
 * Stacks the two pickers centred in a full-width column, both given the same theme typography.
 */
@Composable
private fun DemographicsPickers(
    modifier: Modifier,
    agePlaceholder: (Int) -> Unit,
    genderPlaceholder: (Gender) -> Unit,
    ageValue: Int,
    genderValue: Int,
) {
    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Receives the age setter plus the two integer values handed down from
        // DemographicsContent.
        AgePicker(
            agePlaceholder,
            ageValue,
            genderValue,
            MaterialTheme.typography.d,
        )
        GenderPicker(
            genderPlaceholder,
            MaterialTheme.typography.d,
        )
    }
}

/**
 * Groups the Continue button above the login link so both are anchored together at the bottom of
 * the screen.
 */
@Composable
private fun SignupActions(
    modifier: Modifier,
    enabled: Boolean,
    onContinue: () -> Unit,
    onLogin: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        SignupContinueButton(
            enabled = enabled,
            onContinue = onContinue,
        )
        LoginLinkText(onClick = onLogin)
    }
}

/**
 * enabled mirrors the canContinue result, so the button is disabled until the onboarding view
 * model accepts the current age and gender.
 */
@Composable
private fun SignupContinueButton(
    enabled: Boolean,
    onContinue: () -> Unit,
) {
    ActionButton(
        text = annotatedStringResource(R.string.onboarding_demographic_signup_continue),
        modifier = Modifier
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 8.dp)
            .fillMaxWidth()
            .height(50.dp),
        onClick = { onContinue() },
        enabled = enabled,
    )
}

/**
 * Styled as a secondary button through a colour set built from two Material button colour
 * definitions.
 */
@Composable
private fun LoginLinkText(onClick: () -> Unit) {
    ActionButton(
        text = annotatedString(stringResource(R.string.onboarding_demographic_signup_login)),
        colors = buttonColorSet(
            ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.buttonBackground,
                contentColor = MaterialTheme.colors.buttonContent,
            ),
            ButtonDefaults.buttonColors(
                backgroundColor = if (ThemeConfig.Current.isDarkMode()) {
                    Palette.ButtonDark
                } else {
                    Palette.ButtonLight.copy(alpha = 0.7f)
                },
            ),
        ),
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
            .fillMaxWidth()
            .height(50.dp),
        onClick = { onClick() },
    )
}
