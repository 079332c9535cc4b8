/*
 * Draws a button that looks raised and sinks when pressed, built from layers stacked in one box: a
 * base surface, a lower face, a background surface lifted by the current elevation, and a top face
 * lifted by the same amount. Press and release callbacks from both faces set one shared pressed
 * flag. A keyed effect then steps the lift down or up by a fixed depth until it reaches zero or
 * the full elevation, and the lift also sets how rounded the lower face's top corners are. Loading
 * state comes from the caller or is set around the click handler; it swaps content for a spinner
 * and turns off interaction.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brinetia.common.extension.darken
import com.brinetia.ui.extension.applyGradient
import com.brinetia.ui.extension.applyShimmer
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.view.text.ButtonText

import kotlinx.coroutines.CoroutineScope

/**
 * The height given by the modifier includes the elevation, so the faces are that much shorter.
 * colors styles the top face and elevatedColors the lower face; both default to a transparent
 * background when gradientColors is non-empty, so the gradient drawn by applyGradient shows
 * through.
 */
@Composable
fun PressableButton(
    modifier: Modifier = Modifier,
    text: AnnotatedString = AnnotatedString(""),
    cornerRadius: Int = 20,
    elevation: Dp = 6.dp,
    pressDepth: Dp = 1.5.dp,
    gradientColors: List<Color> = emptyList(),
    gradientAngle: Float = 0f,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = if (gradientColors.isEmpty()) {
            MaterialTheme.colors.primary
        } else {
            Color.Transparent
        },
        contentColor = MaterialTheme.colors.onPrimary,
        disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.5f),
        disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.7f)
    ),
    elevatedColors: ButtonColors = ButtonDefaults.buttonColors(
        backgroundColor = if (gradientColors.isEmpty()) {
            MaterialTheme.colors.primaryVariant
        } else {
            Color.Transparent
        },
        disabledBackgroundColor = MaterialTheme.colors.primaryVariant.copy(alpha = 0.5f)
    ),
    enabled: Boolean = true,
    shimmer: Boolean = true,
    backgroundColor: Color = Color.White,
    loading: Boolean? = null,
    intrinsicWidth: Boolean = false,
    content: @Composable RowScope.() -> Unit = {
        ButtonText(text, color = colors.contentColor(enabled).value)
    },
    contentPadding: PaddingValues = PaddingValues(horizontal = 24.dp),
    scope: CoroutineScope = rememberCoroutineScope(),
    onClick: suspend () -> Unit
) {
    // Used below to tint the loading spinner the same as the content.
    val contentColor by colors.contentColor(enabled)
    // Starts from the caller's value; when loading is null the click wrapper drives this state
    // instead.
    var isLoading by remember { mutableStateOf(loading ?: false) }
    //Update internal loading state if external loading state passed in
    LaunchedEffect(loading) {
        // A caller switching loading back to null resets the spinner to hidden.
        isLoading = loading ?: false
    }
    var extraElevation by remember { mutableStateOf(elevation) }
    var isPressed by remember { mutableStateOf(false) }
    // Keyed on extraElevation as well, so each step relaunches the effect and the steps chain
    // until a bound is hit; with elevation 6dp and pressDepth 1.5dp, holding the press gives 4.5,
    // 3, 1.5, 0 and then stops.
    LaunchedEffect(extraElevation, isPressed) {
        extraElevation = if (isPressed && extraElevation > 0.dp) {
            (extraElevation - pressDepth).coerceAtLeast(0.dp)
        } else if (!isPressed && extraElevation < elevation) {
            (extraElevation + pressDepth).coerceAtMost(elevation)
        } else {
            extraElevation
        }
    }
    // Toggles the spinner only when the caller does not control loading.
    val onClickInternal: suspend () -> Unit = {
        if (loading == null) isLoading = true
        onClick()
        if (loading == null) isLoading = false
    }

    Box(modifier, contentAlignment = Alignment.TopStart) {
        BoxWithConstraints {
            // For a 50dp-tall modifier and 6dp elevation, each face is 44dp and the top 6dp is
            // left for the lift.
            val buttonHeight = this.maxHeight - elevation
            // Top corners of the lower face follow the current lift, while its bottom corners keep
            // the full cornerRadius.
            val borderRadius = extraElevation.getElevationBorderRadius(buttonHeight, cornerRadius)
            val borderShape = RoundedCornerShape(
                topStartPercent = borderRadius,
                topEndPercent = borderRadius,
                bottomEndPercent = cornerRadius,
                bottomStartPercent = cornerRadius
            )

            // With intrinsicWidth the box takes the widest intrinsic width of its children instead
            // of filling the constraint.
            val boxModifier = if (intrinsicWidth) {
                Modifier
                    .height(this.maxHeight)
                    .width(IntrinsicSize.Max)
            } else {
                Modifier
                    .height(this.maxHeight)
                    .width(this.maxWidth)
            }

            Box(boxModifier, contentAlignment = Alignment.TopStart) {
                // Base surface in backgroundColor, pinned to the bottom and never moved by the
                // lift.
                ButtonBackground(
                    Modifier.align(Alignment.BottomCenter),
                    height = buttonHeight,
                    cornerRadius = cornerRadius,
                    color = backgroundColor
                )

                // Lower face drawn with the darkened gradient; it takes the same press, release
                // and click handlers as the top face, so pressing either one sinks the button.
                RawButton(
                    Modifier
                        .fillMaxWidth()
                        .height(buttonHeight)
                        .align(Alignment.BottomCenter)
                        .clip(borderShape)
                        .applyShimmer(shimmer && enabled)
                        .applyGradient(gradientColors.darken(), gradientAngle, enabled),
                    shape = borderShape,
                    colors = elevatedColors,
                    enabled = enabled,
                    interactive = !isLoading,
                    onPress = { isPressed = true },
                    onRelease = { isPressed = false },
                    scope = scope,
                    onClick = onClickInternal,
                )

                // Drawn after the lower face, this lifted surface in backgroundColor covers the
                // part of it that sits under the top face; the box scope is passed so the column
                // can align to the bottom.
                ElevatedBackground(
                    scope = this,
                    elevation = extraElevation,
                    height = buttonHeight,
                    cornerRadius = cornerRadius,
                    color = backgroundColor
                )

                // The spacer under the face pushes it up by extraElevation from the bottom edge.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    RawButton(
                        Modifier
                            .fillMaxWidth()
                            .height(buttonHeight)
                            .clip(RoundedCornerShape(cornerRadius))
                            .applyShimmer(shimmer && enabled)
                            .applyGradient(gradientColors, gradientAngle, enabled),
                        shape = RoundedCornerShape(cornerRadius),
                        colors = colors,
                        enabled = enabled,
                        interactive = !isLoading,
                        onPress = { isPressed = true },
                        onRelease = { isPressed = false },
                        scope = scope,
                        onClick = onClickInternal,
                        contentPadding = contentPadding,
                    ) {
                        // The spinner replaces the content rather than overlaying it, so the face
                        // keeps its size.
                        if (isLoading) {
                            CircularProgressIndicator(
                                Modifier.size(24.dp),
                                color = contentColor,
                                strokeWidth = 3.dp
                            )
                        } else {
                            content()
                        }
                    }

                    // At zero lift the top face sits flush with the base, which is the fully
                    // pressed look.
                    Spacer(modifier = Modifier.height(extraElevation))
                }
            }
        }
    }
}

/**
 * The caller's modifier is applied after the fill and height, so an alignment it carries still
 * takes effect.
 */
@Composable
private fun ButtonBackground(
    modifier: Modifier = Modifier,
    height: Dp,
    cornerRadius: Int,
    color: Color
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .then(modifier),
        shape = RoundedCornerShape(cornerRadius),
        color = color
    ) {}
}

/**
 * Copies the top face's layout (a bottom-aligned column with a spacer) so this surface rises and
 * falls exactly with it.
 */
@Composable
private fun ElevatedBackground(
    scope: BoxScope,
    elevation: Dp,
    height: Dp,
    cornerRadius: Int,
    color: Color
) {
    with(scope) {
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ButtonBackground(
                height = height,
                cornerRadius = cornerRadius,
                color = color
            )
            Spacer(Modifier.height(elevation))
        }
    }
}

/**
 * Shrinks the radius in proportion to the lift measured against half the face height, clamped to
 * 0..100 percent; with cornerRadius 20, height 44dp and lift 6dp, 6/22 is about 0.27, 20 times
 * that truncates to 5, giving 15, while zero lift gives the full 20.
 */
private fun Dp.getElevationBorderRadius(height: Dp, cornerRadius: Int): Int {
    return (cornerRadius - (cornerRadius * (this.value / (height.value / 2f))).toInt())
        .coerceIn(0..100)
}

/**
 * A 50dp-tall modifier leaves 44dp faces under the default 6dp elevation.
 */
@Composable
private fun InstallGameButtonPreview(enabled: Boolean = true) {
    Box(
        Modifier
            .background(MaterialTheme.colors.background)
            .padding(12.dp),
        contentAlignment = Alignment.TopStart
    ) {
        PressableButton(
            modifier = Modifier.height(50.dp),
            text = AnnotatedString("Install Game"),
            enabled = enabled
        ) { }
    }
}

/**
 * Each preview passes false or true to UiTheme and renders the button enabled or disabled.
 */
@Composable
private fun PreviewButtonsLight() {
    UiTheme(false) {
        InstallGameButtonPreview()
    }
}

@Composable
private fun PreviewButtonsLightAlt() {
    UiTheme(false) {
        InstallGameButtonPreview(enabled = false)
    }
}

@Composable
private fun PreviewButtonsDark() {
    UiTheme(true) {
        InstallGameButtonPreview()
    }
}

@Composable
private fun PreviewButtonsDarkAlt() {
    UiTheme(true) {
        InstallGameButtonPreview(enabled = false)
    }
}
