/*
 * A callable that logs the unavailable-region dialog's dismissal as an analytics event, then
 * finishes the dialog activity.
 */
package com.brinetia.brinetia.view.activity.fraud

import android.os.Bundle
import com.brinetia.brinetia.model.singleton.analytics.Analytics

internal class DismissRegionAction(private val activity: RegionUnavailableDialogActivity)
    : () -> Unit {
    override operator fun invoke() {
        Analytics.sendFirebaseEvent(
            activity.applicationContext, "BRINETIA_UNAVAILABLE_DIALOG_DISMISS", Bundle())
        activity.finish()
    }
}
