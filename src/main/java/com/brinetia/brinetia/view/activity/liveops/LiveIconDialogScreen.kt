package com.brinetia.brinetia.view.activity.liveops

import androidx.compose.runtime.p0
import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.ui.style.AppStyleComponents
import androidx.compose.runtime.internal.ComposableLambdaKt as ComposableLambdas
import androidx.compose.runtime.Composer as ComposerHandle

// Renders LiveIconDialogContent inside the app style wrapper, or skips the group
// when the composer allows it.

internal class LiveIconDialogScreen(
    private val dialog: Dialog?,
    private val activity: LiveIconDialogActivity,
    private val dismissAction: () -> Unit,
    private val positiveAction: () -> Unit,
    private val negativeAction: () -> Unit
) : (ComposerHandle, Int) -> Unit {
    override fun invoke(composer: ComposerHandle, changed: Int) {
        // Recompose unless the changed flags under mask 0b1011 equal 0b0010 and the composer
        // reports it may skip. Both conditions must hold to skip the group.
        if (changed and 0b1011 != 0b0010 || !composer.isSkipping()) {
            val colors = p0.a_5
            // The content lambda is remembered against the composer, so recompositions reuse it
            // rather than building a new one each pass.
            AppStyleComponents.applyTheme(false, ComposableLambdas.rememberLambda(composer, 808566121,
                LiveIconDialogContent(dialog, activity, dismissAction, positiveAction, negativeAction)), composer, 48, 1)
        } else composer.skipToGroupEnd()
    }
}
