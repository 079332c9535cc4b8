/*
 * Supplies an in-game achievement notification's title as the wrapped notification's
 * achievementName; no resource lookup happens, so the context is unused.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.achievement

import android.content.Context

import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.brinetia.notification.model.inGame.AchievementInGameNotification

class AchievementInGameNotificationTitleTextImpl(
    val inGameNotification: AchievementInGameNotification
) : WithTitleText {

    override fun getTitleText(context: Context): CharSequence = inGameNotification.achievementName
}
