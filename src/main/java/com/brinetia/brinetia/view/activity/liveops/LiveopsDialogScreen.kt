package com.brinetia.brinetia.view.activity.liveops

import androidx.compose.runtime.p0
import com.brinetia.ui.style.AppStyleComponents
import androidx.compose.runtime.internal.ComposableLambdaKt as ComposableLambdas
import androidx.compose.runtime.Composer as ComposerHandle
import com.brinetia.brinetia.api.model.liveops.DialogData

// Renders SimpleDialogContent inside the app style wrapper, or skips the group
// when the composer allows it.

internal class LiveopsDialogScreen(
    private val dialogState: DialogData,
    private val dismissAction: () -> Unit,
    private val negativeAction: () -> Unit,
    private val positiveAction: () -> Unit
) : (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // Skip only when the changed flags under mask 0b1011 equal 0b0010 and the composer allows
        // skipping. Otherwise, compose again.
        if (changed and 0b1011 == 0b0010 && composer.isSkipping())
            composer.skipToGroupEnd()
        else {
            val colors = p0.a_5
            // The content lambda is remembered against the composer, so recompositions reuse it.
            // The actions are passed in negative-then-positive order.
            AppStyleComponents.applyTheme(false,
                ComposableLambdas.rememberLambda(composer, 221509702, SimpleDialogContent(dialogState, dismissAction, negativeAction,
                    positiveAction)), composer, 48, 1)
        }
    }
}
