/*
 * Returns a fixed, localized level-up title from string resources, so it needs no notification
 * data or constructor argument.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.playerLevel

import android.content.Context
import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.brinetia.R

class PlayerLevelInGameNotificationTitleTextImpl : WithTitleText {
    override fun getTitleText(context: Context): String {
        return context.getString(R.string.notification_level_up_player)
    }
}
