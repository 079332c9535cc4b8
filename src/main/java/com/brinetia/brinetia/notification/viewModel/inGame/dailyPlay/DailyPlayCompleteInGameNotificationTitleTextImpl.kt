/*
 * Builds the completed daily-play title by inserting the streak count, as a string, into the
 * daily_play_noti_streak resource with StringHelper.insertString. For example, a streak of 5 is
 * inserted as 5.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay

import android.content.Context

import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.notification.model.inGame.DailyPlayCompleteInGameNotification
import com.brinetia.brinetia.util.strings.StringHelper

class DailyPlayCompleteInGameNotificationTitleTextImpl(
    val inGameNotification: DailyPlayCompleteInGameNotification
) : WithTitleText {

    override fun getTitleText(context: Context): CharSequence {
        return StringHelper.insertString(
            context.getString(R.string.daily_play_noti_streak),
            inGameNotification.dailyPlayStreak.toString()
        )
    }
}
