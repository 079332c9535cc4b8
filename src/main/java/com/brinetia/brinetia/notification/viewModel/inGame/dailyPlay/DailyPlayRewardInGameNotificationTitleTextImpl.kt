/*
 * Builds the daily-play reward title as styled text. The reward amount goes into the
 * daily_play_noti_reward resource, and then the icon_units drawable is placed into that text.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay

import android.content.Context

import com.brinetia.common.viewModel.interfaces.text.WithTitleText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.notification.model.inGame.DailyPlayRewardInGameNotification
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.strings.StringHelper

class DailyPlayRewardInGameNotificationTitleTextImpl(
    val inGameNotification: DailyPlayRewardInGameNotification
) : WithTitleText {

    override fun getTitleText(context: Context): CharSequence {
        val drawableContent = context.createDrawable(R.drawable.icon_units)

        // The amount must be inserted first, because insertDrawable works on the text that
        // insertString returns. The drawable is created beforehand and sized with getPixels for 11
        // and 12.
        return StringHelper.insertString(
            context.getString(R.string.daily_play_noti_reward),
            inGameNotification.dailyPlayReward.toString()
        ).let {
            StringHelper.insertDrawable(
                it,
                drawableContent,
                ScreenUtils.getPixels(context, 11),
                ScreenUtils.getPixels(context, 12)
            )
        }
    }

    companion object
}
