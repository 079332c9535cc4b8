package com.brinetia.brinetia.view.activity.liveops

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.brinetia.ui.style.ThemeSurface
import com.brinetia.brinetia.api.model.liveops.DialogData

// Renders SimpleDialogContent inside the app style wrapper.

internal class LiveopsDialogScreen(
    private val dialogState: DialogData,
    private val dismissAction: () -> Unit,
    private val negativeAction: () -> Unit,
    private val positiveAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The dialog's button fires the positive action, its second button the negative one.
        ThemeSurface {
            SimpleDialogContent(dialogState, dismissAction, positiveAction,
                negativeAction)(currentComposer, 0)
        }
    }
}
