/*
 * Stacks a continue button above a ghost-style decline button in a centered column, leaving all
 * state to the caller: isEnabled and isLoading drive only the continue button, and each click is
 * reported through its callback.
 */
package com.brinetia.onboarding.view.compose.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinetia.onboarding.R
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.view.button.PressableButton

@Composable
fun LegalAgreementButtons(
    isEnabled: Boolean,
    isLoading: Boolean,
    onContinueClick: () -> Unit,
    onDeclineClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier places the whole column, while each button keeps its own fixed
    // modifier: 56dp height for continue, 12dp vertical padding for decline.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The onContinueClick call is wrapped in a new lambda here, while onDeclineClick is passed straight
        // through.
        PressableButton(
            modifier = Modifier.height(56.dp),
            text = getAnnotatedString(R.string.onboarding_terms_continue),
            enabled = isEnabled,
            loading = isLoading,
            onClick = { onContinueClick() }
        )
        // Neither isEnabled nor isLoading is passed here, so these flags never change how the
        // decline button is set up.
        GhostNegativeButton(
            text = getAnnotatedString(R.string.onboarding_terms_decline),
            onClick = onDeclineClick,
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }
}
