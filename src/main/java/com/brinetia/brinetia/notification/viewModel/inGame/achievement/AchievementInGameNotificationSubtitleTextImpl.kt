/*
 * Supplies an in-game achievement notification's subtitle as the game title from the wrapped
 * notification's getGameTitle; the context is unused.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.achievement

import android.content.Context

import com.brinetia.common.viewModel.interfaces.text.WithSubtitleText
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification

class AchievementInGameNotificationSubtitleTextImpl(
    val inGameNotification: AchievementInGameNotification
) : WithSubtitleText {

    override fun getSubtitleText(context: Context): CharSequence = inGameNotification.getGameTitle()
}
