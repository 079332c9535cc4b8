package com.brinetia.brinetia.view.activity.liveops

import com.brinetia.brinetia.api.model.liveops.DialogInteractionType
import com.brinetia.brinetia.api.model.liveops.DialogData

// Reports the positive action to the view model, tracks it, then closes the
// activity without a transition animation.

internal class LiveopsPositiveAction(
    private val activity: LiveopsDialogActivity,
    private val dialogState: DialogData
) : () -> Unit {
    override fun invoke() {
        activity.apply {
            // The view model gets the action before finish() runs, while the activity is still a
            // live context.
            viewModel.handleDialogAction(this@apply, dialogState.id, DialogInteractionType.POSITIVE)
            logEvent("_DIALOG_POSITIVE", dialogState.type)
            finish()
            // Called after finish so the close runs with no animation.
            overridePendingTransition(0, 0)
        }
    }
}
