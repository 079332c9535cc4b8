/*
 * Returns the fixed, localized type label for unit notifications from the units_cap string
 * resource, whatever the notification holds.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.unit

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.timetracking.notification.interfaces.WithTypeText

class UnitInGameNotificationTypeTextImpl : WithTypeText {
    override fun getTypeText(context: Context): String {
        return context.getString(R.string.units_cap)
    }
}
