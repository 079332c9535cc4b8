package com.brinetia.brinetia.view.activity.liveops

import com.brinetia.brinetia.model.models.liveops.Dialog
import com.brinetia.brinetia.model.singleton.analytics.Analytics

// Logs the dismiss event when the dialog has a type, then closes the activity
// without a transition animation.

internal class LiveIconDismissAction(
    private val activity: LiveIconDialogActivity,
    private val dialog: Dialog?
) : () -> Unit {
    /**
     * The dialog's type is the event tag, so a null dialog or type logs nothing, but the activity
     * still closes.
     */
    override fun invoke() {
        activity.apply {
            val type = dialog?.dialogId
            if (type != null)
                Analytics.logEvent(type.toString(), "_DIALOG_DISMISS", applicationContext)
            // Finish before the transition override so the close runs with zero enter and exit
            // animations.
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
