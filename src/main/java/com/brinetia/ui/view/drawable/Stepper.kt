/*
 * Draws a horizontal row of dots that marks the current step of a sequence. Stepper lays out count
 * dots 6dp apart, and StepperDot sizes and colours each dot by whether its index equals selected.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.UiTheme

@Composable
fun Stepper(
    modifier: Modifier = Modifier,
    count: Int,
    selected: Int,
) {
    // If selected is outside 0 until count, every dot is drawn unselected, and a count of zero or
    // less draws no dots.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        (0 until count).map { index ->
            StepperDot(index == selected)
        }
    }
}

@Composable
private fun StepperDot(
    selected: Boolean,
) {
    // For example, count 4 and selected 1 give a 13dp primary-coloured second dot among three 9dp
    // dots.
    val modifier = Modifier.size(if (selected) 13.dp else 9.dp)
    val color = if (selected) MaterialTheme.colors.primary else BrinetiaColors.DISABLED_STEPPER

    Dot(modifier, color)
}

@Composable
private fun StepperPreview() {
    UiTheme {
        Stepper(
            count = 4,
            selected = 1,
        )
    }
}
