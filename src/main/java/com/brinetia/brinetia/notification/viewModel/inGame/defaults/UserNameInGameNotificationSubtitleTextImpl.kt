/*
 * Supplies a notification's subtitle as the user name taken from the wrapped in-game notification.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.defaults

import android.content.Context
import com.brinetia.common.viewModel.interfaces.text.WithSubtitleText
import com.brinetia.timetracking.notification.interfaces.InGameNotification

class UserNameInGameNotificationSubtitleTextImpl(
    val inGameNotification: InGameNotification
): WithSubtitleText {
    /**
     * The context is unused; the name is read from getUserName on each call.
     */
    override fun getSubtitleText(context: Context): String {
        return inGameNotification.getUserName()
    }
}
