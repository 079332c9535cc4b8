package unnamed

import androidx.compose.material.ButtonColors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Colours of a pressable button from its face colours and the colours of its raised lower edge,
 * with no gradient or shadow, and the white shimmer a PressableButton has by default.
 */
fun elevatedButtonColors(buttonColors: ButtonColors, elevatedButtonColors: ButtonColors) =
    PressableButtonColors(
        gradientColors = emptyList(),
        disabledGradientColors = emptyList(),
        gradientAngle = 0f,
        buttonColors = buttonColors,
        elevatedButtonColors = elevatedButtonColors,
        shadowColor = null,
        shadowElevation = null,
        shimmer = true,
        shimmerColor = Color.White
    )

/** The label style of the theme's buttons. */
@Composable
@ReadOnlyComposable
fun defaultButtonStyle(): TextStyle = MaterialTheme.typography.button
