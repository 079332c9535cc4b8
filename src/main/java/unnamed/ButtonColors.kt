/*
 * Builds a button's appearance from the provider's color and an alpha value, and wraps the result
 * in remembered updated state. While the button is enabled, the alpha animates over 150 ms; while
 * it is disabled, it is fixed at disabledAlpha.
 */
package unnamed

import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

@Composable
fun rememberButtonColor(
    enabled: Boolean,
    focused: Boolean,
    interactionSource: ButtonInteractionSource,
    colors: ButtonColorProvider,
    contentAlpha: AlphaValue,
    disabledAlpha: AlphaValue
) : UpdatedState {

    val isPressed = interactionSource.collectIsPressedAsState()

    val buttonColor: Color = colors.resolveColors(enabled, focused, interactionSource).value

    // Pressed selects contentAlpha; an enabled button that is not pressed animates toward
    // disabledAlpha.
    val expectedAlpha = if (isPressed.value) contentAlpha else disabledAlpha
    val alpha = if (enabled) {
        androidx.compose.animation.core.animateFloatAsState(expectedAlpha, AnimationSpecs.tween(150))
    } else {
        androidx.compose.runtime.rememberUpdatedState(disabledAlpha)
    }

    return androidx.compose.runtime.rememberUpdatedState(ButtonAppearance(alpha.value, ColorFill(buttonColor)))
}
