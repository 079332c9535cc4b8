package com.brinetia.brinetia.notification.singleton.user

import android.app.AlarmManager
import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.dialog.imageDialog.MainImageDialog
import com.brinetia.brinetia.model.factory.notification.NotificationFactory
import com.brinetia.brinetia.model.models.game.TipsModel
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.util.image.ImageHelper
import com.brinetia.brinetia.util.storage.PrefUtils
import java.util.Calendar

object NewUserTipManager {

    /**
     * Derived from the current local time: time left until the next midnight plus twelve hours
     * (43200000 ms), so the alarm lands on the following day at noon. At 09:00 that is 15 h + 12 h
     * = 27 h.
     */
    fun millisUntilNextTip() : Long {
        val current = Calendar.getInstance()
        val tipToday = Calendar.getInstance().apply {
            set(
                current.get(Calendar.YEAR),
                current.get(Calendar.MONTH),
                current.get(Calendar.DAY_OF_MONTH),
                0, // Midnight
                0
            )
        }

        // Get the number of millis until the next day at noon.
        return (AlarmManager.INTERVAL_DAY - (current.timeInMillis - tipToday.timeInMillis)) + 43200000L
    }

    private fun scheduleNewUserAlarm(context: Context, user: User) {
        // The flag is saved before the alarm is set, so while it stays stored this schedules only
        // once, however many launches follow.
        if (user.isNewishUser() && !PrefUtils.getBoolean("notifications_scheduled")) {
            // Turn on status bar notification scheduler
            PrefUtils.saveBoolean("notifications_scheduled", true)
            // Uses the same request code, 19, as the follow-up alarm set when this one fires.
            AlarmReceiver().setAlarm(context, 19, millisUntilNextTip())
        }
    }

    private fun showDay1Tip(context: Context) {
        showTipDialog(context, TipsModel.getTipData(context, 0), "new_user_dialog_day_1")
    }

    private fun showDay2Tip(context: Context) {
        showTipDialog(context, TipsModel.getTipData(context, 1), "new_user_dialog_day_2")
    }

    private fun showTipDialog(context: Context, tipData: TipsModel.TipData, tag: String) {
        val dialog = MainImageDialog(
            context,
            context.getString(R.string.new_user_tip_title),
            tipData.text,
            context.getString(R.string.got_it_caps),
            null,
            tag
        )

        ImageHelper.displayImageFromUrl(tipData.url, dialog.getMainImage()) { dialog.show() }
    }

    private fun showPendingTipDialogs(context: Context) {
        val showDay1 = PrefUtils.getBoolean("show_day_1_dialog")
        val showDay2 = PrefUtils.getBoolean("show_day_2_dialog")

        // When both tips are pending, only the later one is shown and both flags are cleared, so
        // the day-1 tip never appears after day 2.
        if (showDay1 && showDay2) {
            showDay2Tip(context)
            PrefUtils.saveString("show_day_1_dialog", null)
            PrefUtils.saveString("show_day_2_dialog", null)
        } else if (showDay1) {
            showDay1Tip(context)
            PrefUtils.saveString("show_day_1_dialog", null)
        } else if (showDay2) {
            showDay2Tip(context)
            PrefUtils.saveString("show_day_2_dialog", null)
        }
    }

    // When a user launches the app, we check if they should be notified about a tip via a status bar
    // notification. We also want to see if any flags have been set to display a "tip dialog".
    fun handleTips(context: Context, user: User) {
        // Both steps are gated by the feature flag. When it is off, pending flags stay set until a
        // launch where it is on.
        if (FeatureManager.checkEnabled("new_user_tips")) {
            scheduleNewUserAlarm(context, user)
            showPendingTipDialogs(context)
        }
    }

    // When a scheduled alarm fires, we create the correct status bar notification and set a flag
    // so that the appropriate dialog will show when the user next starts the app.
    fun showTipNotificationIfAppropriate(context: Context) {
        // The first firing shows the day-1 tip and schedules the next noon alarm. Later firings
        // show the day-2 tip and schedule nothing, which ends the chain.
        if (!PrefUtils.getBoolean("day_1_notification_shown")) {
            NotificationFactory.createDay1NewUserTipNotification(context).show(context)
            PrefUtils.saveBoolean("day_1_notification_shown", true)
            PrefUtils.saveBoolean("show_day_1_dialog", true)

            AlarmReceiver().setAlarm(context,
                19,
                millisUntilNextTip())
        } else {
            NotificationFactory.createDay2NewUserTipNotification(context).show(context)
            PrefUtils.saveBoolean("show_day_2_dialog", true)
        }
    }
}
