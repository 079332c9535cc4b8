package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import unnamed.CycleStage

// After 2.5 seconds, moves the state to the next stage, wrapping around at the end.
@Composable
private fun SignupFormStateEffect(cycleState: MutableState<CycleStage>) {
    // Keyed on the stage, so assigning the next stage below cancels this run and relaunches it,
    // cycling for as long as this stays composed.
    LaunchedEffect(cycleState.value) {
        delay(2500L)
        val i = (cycleState.value.ordinal + 1) % CycleStage.values().size
        cycleState.value = CycleStage.values()[i]
    }
}
