/*
 * Logs the VPN dialog dismissal under the application context, then finishes the dialog activity.
 */
package com.brinetia.brinetia.view.activity.fraud

import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class DismissHandler(val activity: VpnDialogActivity) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("VpnDetectedDialog", "_DIALOG_DISMISS", activity.applicationContext)
        activity.finish()
    }
}
