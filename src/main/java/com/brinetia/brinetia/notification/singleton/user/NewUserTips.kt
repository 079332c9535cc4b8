/*
 * Computes the milliseconds left until the next day's noon. Also builds a TipDialog with the tip
 * text and localized strings, then loads the tip image into it with a callback that dismisses the
 * dialog.
 */
package com.brinetia.brinetia.notification.singleton.user

import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.game.InstallTips.TipData
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Calendar
import unnamed.ImageLoader
import androidx.annotation.Keep
import unnamed.TipDialog

@Keep
object NewUserTips {

    // Time left until noon of the next day
    fun millisUntilNextWindow(): Long {
        val now = Calendar.getInstance()

        val midnightToday = Calendar.getInstance().also {
            it.set(
                now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DATE],
                0,
                0
            )
        }.timeInMillis

        // 43200000 ms is 12 hours and 86400000 ms is 24 hours. Example at 09:00: delta is 9 h,
        // remainder is 15 h and the result is 27 h, which is tomorrow's noon, not today's.
        val windowOffset = 43200000

        val windowDelta = (now.timeInMillis - midnightToday)
        val remainder = 86400000 - windowDelta

        return (remainder + windowOffset)
    }

    fun showNewUserTip(activity: MainActivity, tip: TipData) {
        val dialog = TipDialog(
            activity,
            activity.getString(R.string.new_user_tip_title),
            tip.text,
            activity.getString(R.string.got_it_caps)
        )
        ImageLoader.load(
            dialog.imageView, tip.url,
            NewUserTipAction(dialog)
        )
    }
}
