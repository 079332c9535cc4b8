@file:JvmName("NumberBadge")

package com.brinetia.ui.view.drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import unnamed.AppTheme
import unnamed.SelectedBackground
import unnamed.SelectedBorder
import unnamed.SelectedText

/**
 * Displays a number value centered inside a circle filled and outlined with [color].
 *
 * @param number The number value to display.
 *
 * @param modifier The modifier applied to the circle.
 *
 * @param color The fill and outline color of the circle.
 *
 * @param textStyle The style of the number text.
 *
 * @param selected When true, fixed highlight colors replace [color] and the default text color.
 */
@Composable
fun Badge(
    number: Int,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.primary,
    textStyle: TextStyle = AppTheme.typography.subtitle2,
    selected: Boolean = false,
) {
    // Fill and border share CircleShape. Unless the badge is selected, both use color, so the 1dp
    // outline blends with the fill.
    Box(
        modifier = modifier
            .background(color = if (selected) SelectedBackground else color, shape = CircleShape)
            .border(width = 1.dp, color = if (selected) SelectedBorder else color, shape = CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The number is printed in full, for example -3 as "-3". Nothing here limits its length to
        // fit the circle.
        Text(
            text = number.toString(),
            color = if (selected) SelectedText else AppTheme.colors.onPrimary,
            style = textStyle
        )
    }
}
