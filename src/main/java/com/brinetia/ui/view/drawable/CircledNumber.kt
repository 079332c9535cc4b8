/*
 * Renders an integer inside a filled, outlined circle, plus a preview of it. When disabled is
 * true, the fill, outline and digit colors switch to fixed BrinetiaColors disabled values instead
 * of the given color and the theme's onPrimary.
 */
package com.brinetia.ui.view.drawable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.UiTheme

@Composable
fun CircledNumber(
    number: Int,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    style: TextStyle = MaterialTheme.typography.h5,
    disabled: Boolean = false
) {
    // The background is drawn before the border, so the 1dp outline sits on top of the fill.
    // CircleShape only looks round when the modifier gives equal width and height.
    Box(
        modifier = modifier
            .background(
                color = if (!disabled) color else BrinetiaColors.DISABLED_BACKGROUND,
                shape = CircleShape
            )
            .border(
                width = 1.dp,
                color = if (!disabled) color else BrinetiaColors.DISABLED_BORDER,
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // The number is shown through toString, so negative values keep their minus sign. With no
        // size in the modifier, the Box wraps the text.
        Text(
            text = number.toString(),
            color = if (!disabled) MaterialTheme.colors.onPrimary else BrinetiaColors.DISABLED_TEXT,
            style = style
        )
    }
}

@Composable
@Preview
private fun CircledNumberPreview() {
    UiTheme {
        // A 34dp size gives equal width and height, so the shape renders as a true circle.
        CircledNumber(number = 1, modifier = Modifier.size(34.dp))
    }
}
