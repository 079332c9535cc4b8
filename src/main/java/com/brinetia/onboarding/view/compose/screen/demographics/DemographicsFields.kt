/*
 * Supplies the two form fields of the demographics screen. AgeSelector shows a prompt above a
 * Selector in a rounded, tinted box, and GenderSelector shows a prompt above a SelectorButton.
 * Each emits its prompt and control as sibling nodes with no container of its own, so the caller's
 * Column stacks them. Selections pass straight to the given callbacks, unchanged.
 */
package com.brinetia.onboarding.view.compose.screen.demographics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

import com.brinetia.brinetia.R
import com.brinetia.ui.text.annotatedStringResource
import com.brinetia.ui.view.button.SelectorButton
import com.brinetia.ui.view.scroll.Selector

import unnamed.Gender
import unnamed.Theme

@Composable
fun AgeSelector(
    onAgeChanged: (Int) -> Unit,
    maxAge: Int,
    age: Int,
    textStyle: TextStyle = Theme.typography.subtitle
) {
    val title = annotatedStringResource(R.string.onboarding_demographics_prompt_age)
    Text(
        text = title,
        style = textStyle
    )

    // Clipping comes before the background so the tint, the outline colour at 12% alpha, follows
    // the 6dp rounded corners of the fixed 200 by 70dp box.
    Box(
        modifier = Modifier
            .padding(top = 10.dp)
            .size(200.dp, 70.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(Theme.colors.outlineColor.copy(alpha = 0.12f)),
        contentAlignment = Alignment.Center
    ) {
        // maxAge goes in as count and age as initial, and every value Selector reports goes
        // directly to onAgeChanged.
        Selector(
            onSelection = onAgeChanged,
            count = maxAge,
            initial = age
        )
    }
}

@Composable
fun GenderSelector(
    onGenderChanged: (Gender) -> Unit,
    textStyle: TextStyle = Theme.typography.subtitle
) {
    // The 24dp top padding separates this prompt from the age box above.
    Text(
        text = annotatedStringResource(R.string.onboarding_demographics_prompt_gender),
        modifier = Modifier.padding(top = 24.dp),
        style = textStyle
    )
    SelectorButton(onGenderSelected = onGenderChanged, modifier = Modifier.padding(top = 10.dp))
}
