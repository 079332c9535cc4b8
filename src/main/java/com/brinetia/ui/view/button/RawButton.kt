/*
 * Draws a Material-style button whose touch handling is done by hand, so callers get press and
 * release callbacks around each touch plus a suspending click run in a coroutine scope. RawButton
 * resolves colors from ButtonColors and stores the enabled and interactive flags and the callbacks
 * in state. A long-lived pointerInput block reads that state. RawButton then passes the gesture
 * and semantics modifiers to the private Surface as its content modifier. Surface draws shadow,
 * optional border, background and clip, then applies that modifier and lays the content out in a
 * centered Row.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * RawButton builds on the material Button but with added functionality for custom
 * onPress and onRelease functions, as well as being able to turn it into a non-pressable display
 * rather than just enabled/disabled
 */
@Composable
fun RawButton(
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    interactive: Boolean = true,
    onPress: (() -> Unit)? = null,
    onRelease: (() -> Unit)? = null,
    scope: CoroutineScope = rememberCoroutineScope(),
    onClick: suspend () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable (RowScope.() -> Unit)? = null
) {
    val contentColor by colors.contentColor(enabled)

    // The pointerInput block below is keyed on Unit, so it is never restarted. It sees new enabled
    // or interactive values only through this state. Until the effect first runs, the values
    // captured here apply.
    var state by remember { mutableStateOf(ButtonPressState(enabled, interactive)) }
    LaunchedEffect(enabled, interactive) {
        // Keep the state read by the pointer input in sync with the latest enabled/interactive values
        state = ButtonPressState(enabled, interactive)
    }
    // The callbacks are read the same way, so the gesture block calls the latest ones.
    val currentOnPress by rememberUpdatedState(onPress)
    val currentOnRelease by rememberUpdatedState(onRelease)
    val currentOnClick by rememberUpdatedState(onClick)
    val backgroundColor = colors.backgroundColor(enabled)
    val tempBackgroundColor = backgroundColor.value
    // Alpha is forced to 1 here. The alpha from colors reaches the content as LocalContentAlpha
    // instead, so disabled text still fades through that local.
    val tempContentColor = contentColor.copy(1f)
    Surface(
        modifier = modifier,
        shape = shape,
        backgroundColor = tempBackgroundColor,
        contentColor = tempContentColor,
        border = border,
        elevation = elevation,
        contentModifier = Modifier
            .pointerInput(Unit) {
                // With one gesture detector, a single touch both triggers the press and release
                // callbacks and counts as a tap if it ends as one. When the button is not enabled
                // or not pressable, neither path calls anything.
                detectTapGestures (
                    onPress = {
                        if (state.enabled && state.pressable) {
                            currentOnPress?.invoke()
                            // This suspends until the pointer is lifted or the gesture is
                            // cancelled. Its result is ignored, so onRelease runs in both cases.
                            tryAwaitRelease()
                            currentOnRelease?.invoke()
                        }
                    },
                    onTap = {
                        if (state.enabled && state.pressable) {
                            // onTap is not a suspending lambda, so the suspending click has to be
                            // launched in the given scope. The caller's scope outlives this
                            // gesture.
                            scope.launch {
                                currentOnClick()
                            }
                        }
                    }
                )
            }
            .semantics(mergeDescendants = true) {
                // mergeDescendants folds the content's text into this single button node for
                // accessibility services.
                role = Role.Button
                // Accessibility clicks launch onClick in the same scope and report that the action
                // was handled by returning true.
                onClick {
                    scope.launch {
                        onClick()
                    }
                    true
                }
                // Enabled false marks the node as disabled for accessibility.
                if (!enabled) disabled()
            },
        content = {
            CompositionLocalProvider(
                LocalContentAlpha provides contentColor.alpha
            ) {
                ProvideTextStyle(
                    value = MaterialTheme.typography.button
                ) {
                    // defaultMinSize comes before padding, so the minimum width and height include
                    // the padding. For example, with a 64.dp min width and 16.dp horizontal
                    // padding, the area inside the padding is at least 32.dp wide.
                    Row(
                        Modifier
                            .defaultMinSize(
                                minWidth = ButtonDefaults.MinWidth,
                                minHeight = ButtonDefaults.MinHeight
                            )
                            .padding(contentPadding),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With null content, the row stays empty but keeps its minimum size.
                        content?.invoke(this)
                    }
                }
            }
        }
    )
}

/**
 * Surface with a separate modifier for its content area, applied after the shadow, border,
 * background and clip. Requires either a material button, or button which has background color,
 * along with shape and elevation numbers to work properly as a clickable button.
 */
@Composable
private fun Surface(
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    contentModifier: Modifier,
    content: @Composable () -> Unit
) {
    val elevationOverlay = LocalElevationOverlay.current
    // Absolute elevation adds this surface's elevation to the parent's. A parent at 2.dp with
    // elevation 4.dp gives 6.dp.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    val surfaceColor =
        if (backgroundColor == MaterialTheme.colors.background && elevationOverlay != null) {
            // The overlay applies only when the background equals the theme background and an
            // overlay is provided. It tints the color according to the absolute elevation.
            elevationOverlay.apply(backgroundColor, absoluteElevation)
        } else {
            backgroundColor
        }

    // Descendants read this content color and absolute elevation, so nested surfaces add their
    // elevation to this one.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation
    ) {
        // The shadow is drawn unclipped and outside the shape. The border and background follow,
        // then the clip. The content modifier comes after the clip, so the content is drawn
        // clipped to the shape. propagateMinConstraints passes the Box's minimum constraints on to
        // the content.
        Box(
            modifier
                .shadow(elevation, shape, clip = false)
                .then(if (border != null) Modifier.border(border, shape) else Modifier)
                .background(color = surfaceColor, shape = shape)
                .clip(shape = shape)
                .then(contentModifier),
            propagateMinConstraints = true
        ) {
            content()
        }
    }
}
