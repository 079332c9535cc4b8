package com.brinetia.brinetia.notification.viewModel.inGame.playerLevel

import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.timetracking.notification.interfaces.WithTypeText

/**
 * A fixed type label naming the PXP gain, independent of the amount.
 */
class PXPInGameNotificationTypeTextImpl : WithTypeText {
    override fun getTypeText(context: Context): String {
        return context.getString(R.string.pxp_cap)
    }
}
