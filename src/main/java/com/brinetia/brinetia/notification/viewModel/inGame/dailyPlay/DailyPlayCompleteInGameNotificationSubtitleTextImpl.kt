/*
 * Supplies the fixed subtitle for a completed daily-play notification from the
 * daily_play_noti_complete resource; it keeps no state.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay

import android.content.Context

import com.brinetia.common.viewModel.interfaces.text.WithSubtitleText
import com.brinetia.brinetia.R

class DailyPlayCompleteInGameNotificationSubtitleTextImpl : WithSubtitleText {

    override fun getSubtitleText(context: Context): CharSequence {
        return context.getString(R.string.daily_play_noti_complete)
    }
}
