/*
 * Builds the demographics onboarding screen. DemographicsScreen keeps the chosen age and gender in
 * remembered state and works out from them whether Continue is enabled. It passes callbacks down
 * to DemographicsContent, which centres the age and gender selectors and pins a continue button to
 * the bottom. The selection callbacks are AgeSelectionTracker and GenderSelectionTracker objects,
 * built from the context and the matching state holder. A click on Continue goes through
 * DemographicsScreenAction, which reads the state at click time and hands it to the view model.
 * ContinueButton wraps that plain click in OnContinueLambda so MainButton gets a suspending
 * handler.
 */
package com.brinetia.onboarding.view.compose.screen.demographics

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.brinetia.brinetia.R
import com.brinetia.onboarding.viewModel.DemographicsViewModel
import com.brinetia.ui.lifecycle.HandleLifecycle
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.view.button.MainButton

import unnamed.Gender

@Composable
fun DemographicsContent(
    onAgeChanged: (Int) -> Unit,
    onGenderChanged: (Gender) -> Unit,
    isContinueEnabled: Boolean,
    maxAge: Int,
    age: Int,
    onContinueClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 24.dp)
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AgeSelector(
                onAgeChanged = onAgeChanged,
                maxAge = maxAge,
                age = age
            )
            GenderSelector(onGenderChanged)
        }

        ContinueButton(
            enabled = isContinueEnabled,
            onClick = onContinueClick,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}

@Composable
fun DemographicsScreen(
    viewModel: DemographicsViewModel = viewModel(),
    age: Int,
    onContinue: () -> Unit
) {
    // Seeded from age only on first composition, because remember has no key, so a later change to
    // the age parameter does not reset it.
    val ageState = remember { mutableStateOf(age) }
    // Starting at UNDEFINED keeps Continue disabled until a gender is picked.
    val genderState = remember { mutableStateOf(Gender.UNDEFINED) }
    val context = LocalContext.current

    // Reading the state values here makes the screen recompose when they change. For example, age
    // 0 or an UNDEFINED gender gives false, while age 30 with a chosen gender gives true.
    val isContinueEnabled = ageState.value > 0 && genderState.value != Gender.UNDEFINED
    val maxAge = viewModel.getMaxAge()

    HandleLifecycle(
        screenResumeEvent = "DEMOGRAPHICS_SCREEN_RESUME",
        screenPauseEvent = "DEMOGRAPHICS_SCREEN_PAUSE",
    )

    // The selector gets the age parameter as its starting value, while later picks are handed to
    // the tracker holding ageState.
    DemographicsContent(
        onAgeChanged = AgeSelectionTracker(context, ageState),
        onGenderChanged = GenderSelectionTracker(context, genderState),
        isContinueEnabled = isContinueEnabled,
        maxAge = maxAge,
        age = age,
        onContinueClick = DemographicsScreenAction(
            viewModel = viewModel,
            onContinue = onContinue, age = ageState, gender = genderState,
        )
    )
}

/**
 * Holds the state objects rather than their values, so invoke sends the age and gender current at
 * click time, not those at composition.
 */
private class DemographicsScreenAction(
    private val viewModel: DemographicsViewModel,
    private val onContinue: () -> Unit,
    private val age: MutableState<Int>,
    private val gender: MutableState<Gender>,
) : () -> Unit {
    override fun invoke() {
        viewModel.onContinue(onContinue = onContinue, age = age.value, gender = gender.value)
    }
}

@Composable
private fun ContinueButton(
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding comes after the caller's modifier, so the 30dp gap sits inside the bottom
    // alignment, and the height is forced to 50dp whatever the constraints.
    val finalModifier = modifier
        .padding(top = 30.dp)
        .fillMaxWidth()
        .requiredHeight(50.dp)

    // The wrapper is rebuilt whenever the onClick instance changes, and DemographicsScreen creates
    // a new DemographicsScreenAction on each recomposition.
    MainButton(
        // The button expects a suspending click handler
        onClick = remember(onClick) { OnContinueLambda(onClick) },
        modifier = finalModifier,
        text = annotatedStringResource(R.string.onboarding_continue_button),
        enabled = enabled
    )
}
