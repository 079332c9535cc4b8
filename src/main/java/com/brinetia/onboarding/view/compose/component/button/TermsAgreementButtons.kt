/*
 * Stacks a primary continue button above a secondary decline text button, centered horizontally,
 * and sends each tap to its own callback.
 */
package com.brinetia.onboarding.view.compose.component.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinetia.brinetia.R
import com.brinetia.ui.text.stringResource
import com.brinetia.ui.view.button.ButtonWithText
import com.brinetia.ui.view.button.secondaryTextButton

/**
 * enabled and selected reach only the continue button, and the decline button is given neither.
 */
@Composable
fun TermsAgreement(
    enabled: Boolean,
    selected: Boolean,
    onContinue: () -> Unit,
    onDecline: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ButtonWithText(
            onClick = { onContinue() },
            modifier = Modifier.height(50.dp),
            text = stringResource(R.string.onboarding_terms_continue),
            enabled = enabled,
            selected = selected,
        )
        // The 12dp vertical padding sets the gap between the two buttons and the space below the
        // decline button.
        secondaryTextButton(
            text = stringResource(R.string.onboarding_terms_decline),
            modifier = Modifier.padding(vertical = 12.dp),
            onClick = onDecline,
        )
    }
}
