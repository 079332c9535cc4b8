package com.brinetia.brinetia.view.activity.fraud

import com.brinetia.brinetia.model.singleton.analytics.Analytics as AnalyticsLogger

internal class DismissRegionAction(private val activity: RegionUnavailableDialogActivity)
    : () -> Unit {
    override operator fun invoke() {
        // Logged to Firebase before finishing so the dismissal is recorded even as the activity
        // closes.
        AnalyticsLogger.logEventFirebaseOnly(
            activity.applicationContext, "BRINETIA_UNAVAILABLE", "_DIALOG_DISMISS")
        activity.finish()
    }
}
