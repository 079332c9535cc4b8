/*
 * Holds a composable lambda that renders one ListItem with a fixed icon and sample title, and a
 * description long enough to wrap onto a second line.
 */
package com.brinetia.onboarding.view.compose.component.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

import com.brinetia.brinetia.R

internal object ListComposables {

    val previewLambda: @Composable () -> Unit = {
        ListItem(
            icon = R.drawable.onboarding_icon_units_surprised,
            title = AnnotatedString("Appear on Top"),
            description = AnnotatedString(
                "Shows your reward progress with really long text in the second line"
            ),
        )
    }
}
