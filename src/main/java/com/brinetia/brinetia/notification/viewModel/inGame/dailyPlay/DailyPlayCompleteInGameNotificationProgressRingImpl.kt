/*
 * Draws the ring icon for a completed daily-play in-game notification. It uses a
 * DailyPlayProgressRing whose colours come from theme attributes, with the current streak count
 * drawn on it as text.
 */
package com.brinetia.brinetia.notification.viewModel.inGame.dailyPlay

import android.content.Context

import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable
import com.brinetia.common.viewModel.interfaces.drawable.WithProgressRing
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.drawable.progressBar.DailyPlayProgressRing
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.notification.model.inGame.DailyPlayCompleteInGameNotification
import com.brinetia.brinetia.util.screen.ScreenUtils

class DailyPlayCompleteInGameNotificationProgressRingImpl(
    val inGameNotification: DailyPlayCompleteInGameNotification
) : WithProgressRing {

    override fun getProgressRing(context: Context): ProgressRingDrawable {
        val drawable: ProgressRingDrawable = DailyPlayProgressRing(
            context,
            R.attr.dailyPlayMainProgress,
            ScreenUtils.getPixels(context, 18).toFloat(),
            ScreenUtils.getPixels(context, 4).toFloat(),
            R.attr.dailyPlayInactive
        )
        // The chain's return value is discarded and the original drawable is returned, so these
        // calls must configure that same object. The streak goes through toString, so a streak of
        // 7 is drawn as 7.
        drawable.removeBackground(true)
            .setStartAngle(45f, 360f)
            .drawText(
                inGameNotification.dailyPlayStreak.toString(),
                context.getAttrColor(R.attr.dailyPlayActiveNumbers),
                ScreenUtils.getPixels(context, 14).toFloat(),
                255
            )
        return drawable
    }

    companion object
}
