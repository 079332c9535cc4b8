/*
 * Default region-lock action for AccessLockController. It logs REGION_LOCKDOWN_CLICK_BLOCKED with
 * the given bundle as event data, then shows the region-unavailable dialog with its localized
 * message.
 */
package com.brinetia.brinetia.view.activity.user

import android.content.Context
import android.os.Bundle
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.R
import com.brinetia.brinetia.view.dialog.fraud.RegionUnavailableDialog

internal class RegionLockAction(private val controller: AccessLockController) : (Context, Bundle) -> Unit {
    override fun invoke(context: Context, result: Bundle) {
        Analytics.logEvent("REGION_LOCKDOWN_CLICK_BLOCKED", result)
        RegionUnavailableDialog(context, context.getString(R.string.unavailable_dialog_message_2)).show()
    }
}
