/*
 * Bundles the gradient, button, shadow and shimmer colors for a pressable button, and picks the
 * gradient that matches its enabled and pressed state.
 */
package unnamed

import androidx.annotation.Keep
import androidx.compose.material.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Keep
data class PressableButtonColors(
    val gradientColors: List<Color>,
    val disabledGradientColors: List<Color>,
    val gradientAngle: Float,
    val buttonColors: ButtonColors,
    val elevatedButtonColors: ButtonColors,
    val shadowColor: Color?,
    val shadowElevation: Dp?,
    val shimmer: Boolean,
    val shimmerColor: Color
) {
    /**
     * Enabled selects gradientColors, otherwise disabledGradientColors. Pressed sets each color's
     * alpha to 0.1 instead of scaling it, so opaque and faint colors both end at 0.1.
     */
    fun pickColors(enabled: Boolean, pressed: Boolean): List<Color> {
        var result = if (enabled) gradientColors else disabledGradientColors

        if (pressed) {
            result = result.map {
                it.copy(
                    alpha = 0.1f
                )
            }
        }

        return result
    }
}
