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

/**
 * Shows the continue and decline actions for the legal terms. Only continue is gated by enabled;
 * decline is always clickable, so a user can refuse before meeting the conditions.
 */
@Composable
fun LegalAgreementButtons(
    enabled: Boolean,
    checked: Boolean,
    onContinue: () -> Unit,
    onDecline: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The onContinue call is wrapped in a new lambda here, while onDecline is passed straight
        // through.
        PressableButton(
            modifier = Modifier.height(56.dp),
            text = getAnnotatedString(R.string.onboarding_terms_continue),
            enabled = enabled,
            checked = checked,
            onClick = { onContinue() }
        )
        GhostNegativeButton(
            text = getAnnotatedString(R.string.onboarding_terms_decline),
            onClick = onDecline,
            modifier = Modifier.padding(vertical = 12.dp)
        )
    }
}
