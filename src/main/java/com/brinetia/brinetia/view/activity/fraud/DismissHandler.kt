package com.brinetia.brinetia.view.activity.fraud

import unnamed.Analytics2

internal class DismissHandler(val activity: VpnDialogActivity) : () -> Unit {
    override fun invoke() {
        // The dismiss event is logged with the application context before finish() closes the
        // dialog activity.
        Analytics2.instance.logTaggedEvent(
            activity.applicationContext,
            "VpnDetectedDialog",
            "_DIALOG_DISMISS"
        )
        activity.finish()
    }
}
