/*
 * Carries one dialog, its activity and three action callbacks, handing all of them unchanged to
 * the dialog content once invoked.
 */
package com.brinetia.brinetia.view.activity.liveops

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.ui.style.ThemeSurface

// Renders LiveIconDialogContent inside the app style wrapper.

internal class LiveIconDialogScreen(
    private val dialog: Dialog?,
    private val activity: LiveIconDialogActivity,
    private val dismissAction: () -> Unit,
    private val positiveAction: () -> Unit,
    private val negativeAction: () -> Unit
) {
    /**
     * Callable only inside a composition, since currentComposer below needs one.
     */
    @Composable
    operator fun invoke() {
        ThemeSurface {
            // Built anew each time this block recomposes, then invoked with the current composer
            // so it joins this composition.
            LiveIconDialogContent(dialog, activity, dismissAction, positiveAction, negativeAction)(currentComposer, 0)
        }
    }
}
