/*
 * Builds a themed button from two composables. StyledButton resolves the colors and tracks enabled
 * and loading as a ButtonState. It reads taps with a pointer handler and also gives the button a
 * semantics click action, then passes the result to ButtonSurface. ButtonSurface adds the caller's
 * elevation to the inherited absolute elevation and tints theme-surface backgrounds with the
 * elevation overlay. It provides the content color and elevation to its children and draws a
 * CutoutButton whose inner Box carries the tap and semantics modifier.
 */
@file:JvmName("ButtonKt")

package com.brinetia.ui.view.button

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput

import androidx.compose.material.ElevationOverlay
import androidx.compose.material.ButtonColors
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.semantics.semantics
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.PaddingValues

/**
 * Content is optional, and with none the button draws an empty padded row. Loading defaults to
 * true, so ButtonState reports loading unless a caller passes false.
 */
@Composable
fun StyledButton(
    modifier: Modifier = Modifier,
    elevation: Dp = Dp(0f),
    shape: Shape = MaterialTheme.b().a,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    loading: Boolean = true,
    label: ((ButtonState) -> Unit)? = null,
    onClick: () -> Unit,
    padding: PaddingValues = ButtonDefaults.ContentPadding,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // The raw value becomes LocalContentColor inside the row, and the value passed through b(1.0f)
    // becomes the surface content color.
    val contentColorState = colors.contentColor(enabled)
    // The pointer handler is keyed on Unit and never restarts, so it reads onClick, label and
    // enabled through these holders to see their latest values.
    val currentOnClick = rememberUpdatedState(onClick)
    val currentLabel = rememberUpdatedState(label)
    val currentEnabled = rememberUpdatedState(enabled)

    // Enabled and loading flags of the button, kept in sync by the effect below
    val buttonState: MutableState<ButtonState> = remember { mutableStateOf(ButtonState(enabled, loading)) }
    // The effect is keyed on both flags, so any change replaces the state. Until the effect runs,
    // a press still reports the previous flags.
    LaunchedEffect(enabled, loading) {
        buttonState.value = ButtonState(enabled, loading)
    }

    val buttonBackgroundColor = colors.backgroundColor(enabled).value
    val buttonTextColor = contentColorState.value.b(1.0f)
    // The label callback gets the button state on press, before the tap completes; taps are
    // ignored while the button is disabled.
    val pointerModifier = Modifier.pointerInput(Unit) {
        // Taps are read through pointerInput instead of clickable
        detectTapGestures(
            onPress = { currentLabel.value?.invoke(buttonState.value) },
            onTap = { if (currentEnabled.value) currentOnClick.value.invoke() }
        )
    }
    // Captured at this composition, so the semantics click calls the onClick from the last
    // recomposition.
    val onClickValue = currentOnClick.value
    ButtonSurface(
        modifier = modifier,
        shape = shape,
        backgroundColor = buttonBackgroundColor,
        contentColor = buttonTextColor,
        border = border,
        elevation = elevation,
        contentModifier = pointerModifier.semantics(true) {
            // semantics(true) merges descendant semantics, so text inside the content is read
            // together with this button node.
            role = Role.Button
            onClick(null) {
                onClickValue()
                // Returning true reports the click action as handled.
                true
            }

            // Disabled is set in semantics here; the pointer handler above skips taps on its own.
            if (!enabled) {
                disabled()
            }
        },
        content = {
            // Content row inside the button padding, in the resolved content color
            CompositionLocalProvider(LocalContentColor.provides(contentColorState.value)) {
                // Children get the Row's RowScope and sit centered both ways inside the given
                // padding.
                Row(
                    modifier = Modifier.padding(padding),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    content?.invoke(this)
                }
            }
        }
    )
}

/**
 * Draws a CutoutButton with the given shape, border and elevation. The modifier goes on the outer
 * Box, and contentModifier goes on the inner Box around the content.
 */
@Composable
fun ButtonSurface(
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    contentModifier: Modifier,
    content: @Composable () -> Unit
) {
    val elevationOverlay: ElevationOverlay? = LocalElevationOverlay.current
    // For example, an inherited 2dp plus an elevation of 4dp gives 6dp. That value is provided
    // below, so nested surfaces keep accumulating elevation.
    val absoluteElevation = Dp(LocalAbsoluteElevation.current.value + elevation.value)
    // The elevation overlay only tints buttons drawn in the theme's surface color
    val surfaceColor = if (backgroundColor == MaterialTheme.a().b() && elevationOverlay != null) {
        // The overlay is applied at the absolute elevation, not just at this button's own
        // elevation.
        elevationOverlay.apply(backgroundColor, absoluteElevation)
    } else {
        backgroundColor
    }
    CompositionLocalProvider(
        LocalContentColor.provides(contentColor),
        LocalAbsoluteElevation.provides(absoluteElevation)
    ) {
        Box(
            modifier = modifier,
        ) {
            // CutoutButton gets the relative elevation, while the overlay above used the absolute
            // one.
            CutoutButton(
                shape = shape,
                color = surfaceColor,
                border = border,
                elevation = elevation,
                content = {
                    Box(modifier = contentModifier) {
                        content()
                    }
                }
            )
        }
    }
}
