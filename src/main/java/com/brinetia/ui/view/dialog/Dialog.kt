/*
 * Shows caller content in a dialog or a top-anchored popup over a scrim, and sends every dismissal
 * through VisibilityDialog. BrinetiaDialog and PopupDialog each build their container as the
 * content lambda, and VisibilityDialog hands one dismiss function to the container, the content
 * and the trigger. A remembered dismissed flag, shared by dismiss and the trigger's callback,
 * decides whether the trigger is drawn.
 */
package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.brinetia.common.di.analytics.AnalyticsContainer
import com.brinetia.ui.style.BrinetiaColors

/**
 * The dismiss lambda becomes the Dialog's onDismissRequest, so back presses and outside clicks
 * also follow the visible rule in VisibilityDialog. With the default visible = false, they call
 * onHide and then onDismiss.
 */
@Composable
fun BrinetiaDialog(
    type: String,
    visible: Boolean = false,
    properties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit = {},
    onShow: (context: Context) -> Unit = { context ->
        AnalyticsContainer.instance?.logEvent(type, "_DIALOG_SHOW", context)
    },
    onHide: (context: Context) -> Unit = { context ->
        AnalyticsContainer.instance?.logEvent(type, "_DIALOG_DISMISS", context)
    },
    trigger: (@Composable (dismiss: () -> Unit) -> Unit)? = null,
    content: @Composable (dismiss: () -> Unit) -> Unit
) = VisibilityDialog(
    visible = visible,
    onDismiss = onDismiss,
    onShow = onShow,
    onHide = onHide,
    trigger = trigger,
    content = { dismiss ->
        Dialog(onDismissRequest = dismiss, properties = properties) { content(dismiss) }
    }
)

/**
 * There is no onDismiss parameter here, so VisibilityDialog's empty default applies.
 */
@ExperimentalComposeUiApi
@Composable
fun PopupDialog(
    type: String,
    visible: Boolean = false,
    properties: DialogProperties = DialogProperties(),
    onShow: (context: Context) -> Unit = { context ->
        AnalyticsContainer.instance?.logEvent(type, "_DIALOG_SHOW", context)
    },
    onHide: (context: Context) -> Unit = { context ->
        AnalyticsContainer.instance?.logEvent(type, "_DIALOG_DISMISS", context)
    },
    offset1: Dp = 20.dp,
    offset2: Dp = 20.dp,
    overlay: @Composable (BoxScope.(modifier: Modifier) -> Unit)? = null,
    trigger: (@Composable (dismiss: () -> Unit) -> Unit)? = null,
    content: @Composable BoxScope.(modifier: Modifier, dismiss: () -> Unit) -> Unit
) {
    // Measured height of the popup content, used to place the overlay below it
    val visibility = remember { mutableStateOf(0) }
    val density = LocalDensity.current
    // Converts the measured pixel height back to dp. It is 0 until the content has been measured
    // once.
    val height = with(density) { visibility.value.toDp() }
    // IntOffset needs whole pixels, for example 20.dp at density 2.0 gives 40.
    val offsetY = with(density) { offset1.toPx().toInt() }

    VisibilityDialog(
        visible = visible,
        onShow = onShow,
        onHide = onHide,
        trigger = trigger,
        content = { dismiss ->
            val props = PopupProperties(
                true,
                properties.dismissOnBackPress,
                properties.dismissOnClickOutside,
                excludeFromSystemGesture = false,
                clippingEnabled = false,
                usePlatformDefaultWidth = properties.usePlatformDefaultWidth
            )
            Box(
                Modifier
                    .fillMaxSize()
                    .background(BrinetiaColors.DIALOG_SCRIM), Alignment.TopStart) {
                Popup(alignment = Alignment.TopCenter, offset = IntOffset(0, offsetY), dismiss, props) {
                    // Writing the new height into state triggers recomposition, so the overlay
                    // moves below the measured content.
                    content(Modifier.onSizeChanged { visibility.value = it.height }, dismiss)
                }
                // With content 300px tall at density 2.0, height is 150dp, and the default offsets
                // put the overlay at 150 + 20 + 20 = 190dp from the top. Before measurement it
                // sits at 40dp.
                overlay?.let { it(Modifier.align(Alignment.TopCenter).padding(top = height + offset1 + offset2)) }
            }
        }
    )
}

@Composable
private fun VisibilityDialog(
    visible: Boolean = true,
    onDismiss: () -> Unit = {},
    onShow: (context: Context) -> Unit,
    onHide: (context: Context) -> Unit,
    trigger: (@Composable (dismiss: () -> Unit) -> Unit)? = null,
    content: @Composable (dismiss: () -> Unit) -> Unit
) {
    val context = LocalContext.current
    val dismissed = remember { mutableStateOf(false) }

    // The key is a constant, so onShow runs once each time this enters composition, not on every
    // recomposition.
    LaunchedEffect(true) { onShow(context) }

    // The dismiss lambda reads visible as captured in the current composition.
    val dismiss = {
        if (!visible) {
            onHide(context)
            onDismiss()
        } else {
            // While visible, dismissing only raises the flag that shows the trigger
            dismissed.value = true
        }
    }

    // The trigger's callback clears the flag, which hides the trigger again. Content is composed
    // on every pass whether or not the flag is set.
    if (dismissed.value) {
        trigger?.let { it { dismissed.value = false } }
    }
    content(dismiss)
}
