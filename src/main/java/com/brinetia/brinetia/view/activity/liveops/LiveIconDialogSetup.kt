package com.brinetia.brinetia.view.activity.liveops

import androidx.activity.compose.setContent
import unnamed.IconDialog
import unnamed.Logger
import com.brinetia.brinetia.model.singleton.analytics.Analytics

// Shows the icon event's dialog with its dismiss/positive/negative actions, or
// finishes the activity when the event carries no dialog.

internal class LiveIconDialogSetup(
    private val activity: LiveIconDialogActivity
) : (IconDialog?) -> Unit {
    override fun invoke(state: IconDialog?) {
        activity.apply {
            val dialogState = state?.dialog
            // The actions are built before the null check and hold the same possibly null dialog,
            // so each one stays safe on null.
            val dismissAction = LiveIconDismissAction(this@apply, dialogState)
            val positiveAction = LiveIconPositiveAction(this@apply, dialogState)
            val negativeAction = LiveIconNegativeAction(this@apply, dialogState)
            dialogState?.apply {
                // The show event is logged with the dialog's id as its type.
                dialogId?.let { Analytics.logEvent(it.toString(), "_DIALOG_SHOW", applicationContext) }
                activity.setContent {
                    LiveIconDialogScreen(this, activity, dismissAction, positiveAction, negativeAction)() }
            } ?: run {
                // With no dialog there is nothing to render, so log it and close at once without
                // animation.
                Logger.log("No dialog found for icon event.", null)
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }
}
