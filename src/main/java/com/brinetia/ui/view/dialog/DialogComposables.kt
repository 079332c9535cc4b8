@file:JvmName("DialogComposables")

package com.brinetia.ui.view.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import unnamed.DialogConfig

/**
 * Shared dialog scaffold.
 *
 * @param visible Passed on to the content scope.
 *
 * @param onDismissRequest Passed on to the content scope.
 *
 * @param onConfirm Invoked once with the current context when the dialog enters the composition.
 *
 * @param onCancel Passed on to the content scope.
 *
 * @param titleContent Shown only while the dismiss state is set.
 *
 * @param content Contains the content of the dialog, rendered in a scope holding the callbacks and the dismiss state.
 */
@Composable
fun BaseDialog(
    visible: Boolean = true,
    onDismissRequest: () -> Unit = EmptyAction,
    onConfirm: ClickHandler,
    onCancel: ClickHandler,
    titleContent: (@Composable DialogScope.DismissAction.() -> Unit)? = null,
    content: @Composable DialogScope.ConfirmAction.() -> Unit,
) {
    // Read once per composition so every callback below receives the same context.
    val context = LocalContext.current

    // Remembered so the flag survives recomposition. It starts false, so the title is hidden at
    // first.
    val isCanceled = remember { mutableStateOf(value = false) }

    // The key is a constant, so this runs once each time the dialog enters the composition, not on
    // recomposition. Leaving and re-entering runs it again.
    LaunchedEffect(key1 = true) {
        onConfirm(context)
    }

    // Rebuilt on every recomposition. It holds the same isCanceled state object, so changes made
    // through it reach the title check below.
    val confirmAction = ConfirmAction(
        visible = visible,
        onConfirm = onCancel,
        context = context,
        callback = onDismissRequest,
        isCanceled = isCanceled
    )

    if (isCanceled.value) {
        // Keyed on the state object, which stays the same instance. Because this remember sits
        // inside the condition, the DismissAction is dropped when the flag clears and rebuilt when
        // it is set again.
        titleContent?.invoke(remember(key1 = isCanceled) { DismissAction(isCanceled) })
    }
    // Always rendered, after the title when the title is shown.
    content(confirmAction)
}

/**
 * [BaseDialog] for a dialog identified by [type]. The default callbacks are built from [type],
 * and the content is wrapped by [config].
 */
@Composable
fun TypedDialog(
    type: String,
    visible: Boolean = false,
    config: DialogConfig = DialogConfig(),
    onDismissRequest: () -> Unit = DefaultDismissAction,
    onConfirm: ClickHandler = remember(key1 = type) { DefaultConfirmAction(type) },
    onCancel: ClickHandler = remember(key1 = type) { DefaultCancelAction(type) },
    titleContent: (@Composable DialogScope.DismissAction.() -> Unit)? = null,
    content: @Composable DialogScope.ConfirmAction.() -> Unit,
) {
    // Unlike BaseDialog, visible defaults to false here. The default callbacks are remembered per
    // type, so a new type rebuilds them.
    BaseDialog(
        visible = visible,
        onDismissRequest = onDismissRequest,
        onConfirm = onConfirm,
        onCancel = onCancel,
        titleContent = titleContent,
        content = {
            with(receiver = config) {
                // The config decides how the caller's content is wrapped.
                Content(
                    content = {
                        content()
                    }
                )
            }
        }
    )
}
