/*
 * Schedules, cancels and handles AlarmManager broadcasts aimed at this receiver, some one-shot and
 * some repeating, each identified by an integer type from Helper. Every alarm Intent carries its
 * type as the "alarm_type" extra and uses the same value as its PendingIntent request code, so the
 * type alone decides which pending alarm a call finds, replaces or cancels. Scheduling first
 * probes for an existing PendingIntent with FLAG_NO_CREATE: a one-shot alarm replaces the old one,
 * but a repeating alarm keeps it. When an alarm fires, onReceive hands the intent to a coroutine
 * on Dispatchers.IO. handleAlarm maps a type to a notification or follow-up task.
 */
package com.brinetia.brinetia.scheduler.receiver.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.storage.DataStorePrefs
import com.brinetia.brinetia.R
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.dataCollection.DataCollectionManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.singleton.contest.ContestNotificationManager
import com.brinetia.brinetia.notification.singleton.dailyPlay.DailyPlayNotificationManager
import com.brinetia.brinetia.notification.singleton.user.NewUserTipManager
import com.brinetia.brinetia.util.strings.SpannableTextUtils
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AlarmScheduler
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.AppScope
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.viewModel.viewModels.notification.BrinetiaNotificationStyleViewModel
import unnamed.CoroutineContexts
import kotlinx.coroutines.Dispatchers
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.notification.singleton.badge.BadgeNotificationManager
import com.brinetia.brinetia.notification.singleton.game.BuildHabitNotificationManager
import com.brinetia.brinetia.notification.singleton.game.EarlyAttractionNotificationManager
import com.brinetia.brinetia.notification.singleton.game.GamePlayPushReceiver
import com.brinetia.brinetia.model.factory.notification.NotificationFactory
import com.brinetia.brinetia.notification.singleton.game.KeepHabitNotificationManager
import com.brinetia.brinetia.util.storage.PrefUtils
import unnamed.IdleNotification
import androidx.annotation.Keep
import com.brinetia.common.view.notification.CustomNotification
import unnamed.TimeUtils

@Keep
class AlarmReceiver : BroadcastReceiver() {
    /**
     * Each value serves both as the "alarm_type" extra and as the PendingIntent request code.
     * Every alarm Intent targets this class with no action or data, so Android tells pending
     * alarms apart only by request code, and two types with the same value would replace or cancel
     * each other. Values 0 to 10 fall within cancelAllAlarms, while 11 and above do not.
     */
    object Helper {
        const val ALARM_HOURLY_ID: Int = 1
        const val ALARM_RT_ACHIEVEMENT_ID: Int = 4
        const val ALARM_INTRO_ID: Int = 5
        const val ALARM_REMINDER_2_ID: Int = 6
        const val ALARM_VREWARDS_ID: Int = 7
        const val ALARM_CONTEST_ID: Int = 8
        const val ALARM_CONTEST_SAVINGS_ID: Int = 9
        const val ALARM_DAILY_PLAY_ID: Int = 10
        const val ALARM_IDLE_NOTIFICATION_ID: Int = 11
        const val ALARM_LOYALTY_ID: Int = 13
        const val ALARM_IDLE_SENSOR_ID: Int = 14
        const val ALARM_EARLY_ATTRACTION_ID: Int = 15
        const val ALARM_BUILD_HABIT_ID: Int = 16
        const val ALARM_KEEP_HABIT_ID: Int = 17
        const val ALARM_NEW_USER_TIP_ID: Int = 19
        const val ALARM_AUTO_BOOST_ID: Int = 21
        const val ALARM_GAME_ACHIEVEMENT_ID: Int = 22
        const val ALARM_BADGES_ID: Int = 23
        const val ALARM_EIP_ID: Int = 24
        const val ALARM_IDLE_USER_ID: Int = 25
        const val ALARM_APPLICANT_TRACKING_ID: Int = 26
    }

    // Callers schedule through an instance as well.
    fun setAlarm(context: Context, type: Int, millis: Long) = Companion.setAlarm(context, type, millis)

    /**
     * The caller's intent is scheduled unchanged, so it must already hold any extras the handler
     * reads, such as "badge" or "game", and type becomes its request code.
     */
    fun setAlarm(context: Context, intent: Intent, type: Int, millis: Long) = scheduleAlarm(context, intent, type, millis)

    /**
     * Instance members can reach the companion's private scheduleAlarm, so this wrapper exposes it
     * to holders of an AlarmReceiver.
     */
    fun scheduleAlarm(context: Context, intent: Intent, type: Int, millis: Long) = Companion.scheduleAlarm(context, intent, type, millis)

    /**
     * Resolves to the companion's setRepeatingAlarm, which leaves an alarm of this type that is
     * already scheduled untouched.
     */
    fun setAlarmRepeating(context: Context, type: Int, millis: Long) = setRepeatingAlarm(context, type, millis)

    /**
     * The two cancelAlarm overloads differ only in argument order. Both log ALARM_CANCEL even when
     * no alarm of that type exists.
     */
    fun cancelAlarm(context: Context, requestCode: Int) = Companion.cancelAlarm(requestCode, context)

    fun cancelAlarm(requestCode: Int, context: Context) = Companion.cancelAlarm(requestCode, context)

    /** Whether an alarm of this type is scheduled (its PendingIntent exists). */
    fun alarmExists(context: Context, type: Int): Boolean = PendingIntent.getBroadcast(
        context, type, Intent(context, AlarmReceiver::class.java).putExtra("alarm_type", type),
        PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
    ) != null

    /**
     * Cancels the game alarms, request codes 0 through 10.
     */
    fun cancelAllAlarms(context: Context) {
        // Codes 0 to 10 cover ALARM_HOURLY_ID through ALARM_DAILY_PLAY_ID, so higher types such as
        // ALARM_IDLE_USER_ID stay scheduled. Each pass logs one ALARM_CANCEL event, eleven in all,
        // including codes that have no Helper constant.
        for (i in 0..10) {
            cancelAlarm(i, context)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // onReceive returns as soon as the coroutine is launched, and the handling runs on
        // Dispatchers.IO instead of the main thread that delivers broadcasts.
        AppScope.launch(Dispatchers.IO) {
            intent.alarmReceiveJob(this@AlarmReceiver, context)
        }
    }

    companion object {
        /**
         * Millisecond intervals shared with the other receivers. WakeReceiver uses
         * twoHourIntervalMillis as the repeat period of the hourly alarm, and ReferrerForwarder
         * uses it as the intro alarm's delay.
         */
        val dayIntervalMillis = TimeUtils.hoursToMillis(24)
        val twoHourIntervalMillis = TimeUtils.hoursToMillis(2)
        val halfHourIntervalMillis = TimeUtils.minutesToMillis(30)

        /**
         * The "alarm_type" extra plays no part in PendingIntent matching. The target class and
         * request code are what find the scheduled alarm, so this rebuilt Intent matches one that
         * was scheduled with different extras.
         */
        fun cancelAlarm(requestCode: Int, context: Context) {
            Analytics.logEvent(
                "ALARM_CANCEL",
                Bundle().apply { this.putInt("requestCode", requestCode) })
            val intent = Intent(context, AlarmReceiver::class.java).apply {
                this.putExtra("alarm_type", requestCode)
            }

            cancelExistingAlarm(context, intent, requestCode)
        }

        /**
         * The FLAG_NO_CREATE probe returns null when nothing matches, so this method never creates
         * a PendingIntent just to cancel it, and a missing alarm makes it return at once.
         */
        private fun cancelExistingAlarm(context: Context, intent: Intent, requestCode: Int) {
            // Only cancel if the alarm has been made
            PendingIntent.getBroadcast(
                context, requestCode, intent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            ) ?: return

            // Because a match exists, this call without FLAG_NO_CREATE returns that same
            // PendingIntent for AlarmManager.cancel. Cancelling the PendingIntent too makes later
            // FLAG_NO_CREATE probes, as in alarmExists and setRepeatingAlarm, return null.
            val pendingIntent =
                PendingIntent.getBroadcast(
                    context, requestCode, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.cancel(pendingIntent)
            // also cancel intent
            pendingIntent.cancel()
        }

        // Create an internal alarm
        fun setAlarm(context: Context, type: Int, millis: Long) {
            // Only the type extra is set. Types whose branch needs more, namely
            // ALARM_RT_ACHIEVEMENT_ID and ALARM_AUTO_BOOST_ID, return without a notification when
            // scheduled this way.
            val intent: Intent = Intent(context, AlarmReceiver::class.java).apply {
                this.putExtra("alarm_type", type)
            }

            scheduleAlarm(context, intent, type, millis)
        }

        /**
         * Handles one fired alarm by type, and a type with no branch does nothing. Several
         * branches move their work onto CoroutineContexts.background. Others end early when an
         * extra or precondition is missing, and such a `return` leaves handleAlarm itself. A
         * branch that needs another firing schedules it on its own, as the new-user-tip and
         * keep-habit branches do.
         */
        internal suspend fun handleAlarm(context: Context, intent: Intent, alarmType: Int) {
            when (alarmType) {
                Helper.ALARM_HOURLY_ID -> {
                    withContext(CoroutineContexts.background) {
                        GamePlayPushReceiver.onReceive(context)
                    }
                }

                Helper.ALARM_RT_ACHIEVEMENT_ID -> {
                    // If the "badge" extra is missing or is not a Badge, handling ends with
                    // nothing shown.
                    @Suppress("DEPRECATION") val badge =
                        intent.getSerializableExtra("badge") as? Badge
                    if (badge == null) {
                        return
                    }
                    withContext(CoroutineContexts.background) {
                        BadgeNotificationManager.getInstance()?.sendNotification(context, badge)
                    }
                }

                Helper.ALARM_INTRO_ID -> {
                    // Only the language codes are compared, so any English locale such as en-US or
                    // en-GB passes. Every other language returns before the event is logged.
                    if (Locale.getDefault().language != Locale("en").language) {
                        return
                    }
                    Analytics.logEvent("INSTALL_NOTIFICATION", context)
                    val title = context.getString(R.string.brinetia)
                    val message = context.getString(R.string.intro_noti_body)
                    // The push analytics bundle is tagged "install" and then extended with the
                    // exact title and body that are shown.
                    val analyticsBundle = NotificationSender.getPushBundle("install")
                    analyticsBundle.putString("TITLE", title)
                    analyticsBundle.putString("BODY", message)

                    val routeIntent = Intent(context, LaunchActivity::class.java)

                    NotificationSenderImpl().sendBrinetiaNotification(
                        context,
                        title,
                        message,
                        context.getString(R.string.brinetia_channel),
                        126,
                        routeIntent,
                        analyticsBundle
                    )
                }

                Helper.ALARM_REMINDER_2_ID -> DailyPlayNotificationManager.sendNotification(context, intent)

                // Both types share one handler, which receives the full intent and so any extras
                // set when it was scheduled.
                Helper.ALARM_VREWARDS_ID, Helper.ALARM_CONTEST_ID -> ContestNotificationManager.showNotification(
                    context, intent
                )

                Helper.ALARM_CONTEST_SAVINGS_ID -> {
                    withContext(CoroutineContexts.background) {
                        contestNotifier(context)
                    }
                }

                Helper.ALARM_DAILY_PLAY_ID -> {
                    // The check alarm is set before dailyPlayNotifier runs on the background
                    // context, so setting it does not depend on the notifier's outcome.
                    DailyPlayNotificationManager.setDailyPlayCheckAlarm(context)
                    withContext(CoroutineContexts.background) {
                        dailyPlayNotifier(context)
                    }
                }

                Helper.ALARM_IDLE_NOTIFICATION_ID -> {
                    val defaultTitle = context.getString(R.string.idle_notification_title)
                    val defaultBody = context.getString(R.string.idle_notification_body)
                    // A non-empty "title" or "body" param from the idle_notification feature
                    // replaces the string resource, and an empty one keeps the default. For
                    // example, title "" and body "Come back" gives the default title with the body
                    // "Come back".
                    val flag = FeatureManager.getFeature("idle_notification")
                    val title =
                        if (flag.getStringParam("title").isNotEmpty()) flag.getStringParam("title") else defaultTitle
                    val message =
                        if (flag.getStringParam("body").isNotEmpty()) flag.getStringParam("body") else defaultBody

                    // The notification is given a bare Intent() with no target component.
                    NotificationSenderImpl().sendNotification(
                        context, title, message,
                        context.getString(R.string.brinetia_channel), 1996, Intent(), null, false, false
                    )
                }

                Helper.ALARM_LOYALTY_ID ->
                    withContext(CoroutineContexts.background) {
                        loyaltyNotifier(
                            context
                        )
                    }

                Helper.ALARM_IDLE_SENSOR_ID -> DataCollectionManager.startSensorCollection("raw_sensor")

                Helper.ALARM_EARLY_ATTRACTION_ID -> {
                    // The same check and notification as EarlyAttractionNotificationManager's.
                    EarlyAttractionNotificationManager.checkForNotification(context)
                }

                Helper.ALARM_BUILD_HABIT_ID -> {
                    BuildHabitNotificationManager.checkForNotification(context)
                }

                Helper.ALARM_KEEP_HABIT_ID -> {
                    // The alarm is re-armed before the check, so it is set even when no
                    // notification ends up shown.
                    KeepHabitNotificationManager.setKeepHabitCheckAlarm(context)
                    KeepHabitNotificationManager.checkForNotification(context)
                }

                Helper.ALARM_NEW_USER_TIP_ID -> {
                    // The "day_1_notification_shown" pref tells the two firings apart. The first
                    // shows the day-1 tip, saves both flags and schedules this same type again
                    // after NewUserTipManager.millisUntilNextTip(). Every later firing takes the
                    // else branch and shows the day-2 tip. That branch saves "show_day_2_dialog"
                    // but schedules nothing, so it repeats only if this alarm is set again
                    // elsewhere.
                    if (!PrefUtils.getBoolean("day_1_notification_shown")) {
                        val day1Notification =
                            CustomNotification.Builder()
                                .setTitle(context.getString(R.string.new_user_tip_title))
                                .setBody(context.getString(R.string.new_user_tip_day_1_body)).setIntent(
                                    Intent(
                                        context, MainActivity::class.java
                                    )
                                ).setType("new_user_tip_day_1").setAnalyticsBundle(
                                    NotificationSender.getPushBundle("new_user_tip_day_1")
                                ).setChannelId(1235)
                                .setChannelName(context.getString(R.string.brinetia_channel)).setStyle(
                                    BrinetiaNotificationStyleViewModel(context)
                                ).build(context)

                        day1Notification.show(context)
                        PrefUtils.saveBoolean("day_1_notification_shown", true)
                        // set shared prefs flag for new user tip dialog upon day open
                        PrefUtils.saveBoolean("show_day_1_dialog", true)

                        // set up day2
                        setAlarm(
                            context,
                            Helper.ALARM_NEW_USER_TIP_ID,
                            NewUserTipManager.millisUntilNextTip()
                        )
                    } else {
                        val day2Notification =
                            CustomNotification.Builder()
                                .setTitle(context.getString(R.string.new_user_tip_title))
                                .setBody(context.getString(R.string.new_user_tip_day_2_body)).setIntent(
                                    Intent(
                                        context, MainActivity::class.java
                                    )
                                ).setType("new_user_tip_day_2").setAnalyticsBundle(
                                    NotificationSender.getPushBundle("new_user_tip_day_2")
                                ).setChannelId(1236)
                                .setChannelName(context.getString(R.string.brinetia_channel)).setStyle(
                                    BrinetiaNotificationStyleViewModel(context)
                                ).build(context)

                        day2Notification.show(context)
                        PrefUtils.saveBoolean("show_day_2_dialog", true)
                    }
                }

                Helper.ALARM_AUTO_BOOST_ID -> {
                    // Ends handling with nothing shown if the "game" extra is missing, if the game
                    // has no campaign, or if the adjusted multiplier is null. Each of these
                    // returns leaves handleAlarm, not just the let block.
                    @Suppress("DEPRECATION") val game =
                        intent.getSerializableExtra("game") as? Game
                    game?.let {
                        val notification = CustomNotification.Builder()
                        val title =
                            context.getString(R.string.personalized_boost_notification_title)
                        // The default placeholder in the title is filled with the game's
                        // shortTitle, and the body's placeholder later gets the multiplier as
                        // text.
                        val titleNameFormatted = SpannableTextUtils.replaceDefaultPlaceholder(
                            title,
                            game.shortTitle
                        )
                        notification.setTitle(titleNameFormatted)
                        val body =
                            context.getString(R.string.personalized_boost_notification_body)
                        val multiplier = game.campaign?.getAdjustedMultiplier(game.unitMultiplier)?.toString() ?: return
                        val bodyMultiplierFormatted =
                            SpannableTextUtils.replaceDefaultPlaceholder(body, multiplier)
                        notification.setBody(bodyMultiplierFormatted)

                        // The game is put on the route intent under the GAME_DETAILS key so that
                        // GameDetails receives it.
                        val routeIntent = Intent(context, GameDetails::class.java).apply {
                            putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
                        }
                        notification.setIntent(routeIntent)
                        notification.setType("boost_prompt_notification")
                        notification.setAnalyticsBundle(NotificationSender.getPushBundle("boost_prompt_notification"))
                        notification.setChannelId(1237)
                        notification.setChannelName(context.getString(R.string.brinetia_channel))
                        notification.setStyle(BrinetiaNotificationStyleViewModel(context))
                        notification.build(context).show(context)
                    } ?: return
                }

                Helper.ALARM_GAME_ACHIEVEMENT_ID -> {
                    withContext(CoroutineContexts.background) {
                        // A null from the factory means there is no suggestion to make, so nothing
                        // is shown.
                        NotificationFactory.createAchievementGameSuggestionNotification(context)?.show(context)
                    }
                }

                Helper.ALARM_BADGES_ID -> {
                    withContext(CoroutineContexts.background) {
                        badgeUpdater(context)
                    }
                }

                Helper.ALARM_EIP_ID -> {
                    CustomNotification.Builder()
                        .buildFromViewModel(context, IdleNotification(), BrinetiaNotificationStyleViewModel(context))
                        .show(context)
                }

                Helper.ALARM_IDLE_USER_ID -> {
                    // Cancelling first also cancels this type's PendingIntent, so alarmExists
                    // reports it as unscheduled by the time the notification is shown.
                    cancelAlarm(Helper.ALARM_IDLE_USER_ID, context)
                    IdleNotification.showNotification(context)
                }

                Helper.ALARM_APPLICANT_TRACKING_ID -> {
                    NotificationSender.initialize(context)
                    AlarmScheduler.scheduleAlarm(context)
                }
            }
        }

        /**
         * Starts a repeating RTC_WAKEUP alarm whose first firing is due at once, then every
         * millis, though setRepeating is inexact. If a PendingIntent for this type already exists,
         * the method returns without logging or rescheduling. A new interval therefore applies
         * only after the old alarm is cancelled.
         */
        fun setRepeatingAlarm(context: Context, type: Int, millis: Long) {
            val intent = Intent(context, AlarmReceiver::class.java).apply {
                this.putExtra("alarm_type", type)
            }

            if (PendingIntent.getBroadcast(
                    context,
                    type,
                    intent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                ) != null
            ) {
                return
            }

            Analytics.logEvent(
                "ALARM_SET", Bundle().apply {
                    putString("type", "setAlarmRepeating")
                    putInt("requestCode", type)
                    putLong("time", millis)
                }
            )

            // Under PendingIntent matching this equals intent above. FLAG_UPDATE_CURRENT would
            // refresh an existing one's extras, but the probe has already confirmed that none
            // exists.
            val repeatIntent = Intent(context, AlarmReceiver::class.java).apply {
                this.putExtra("alarm_type", type)
            }
            val alarmIntent =
                PendingIntent.getBroadcast(
                    context,
                    type,
                    repeatIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.setRepeating(
                AlarmManager.RTC_WAKEUP,
                Calendar.getInstance().timeInMillis,
                millis,
                alarmIntent
            )
        }

        // Overrides existing alarms if conflict is run
        private fun scheduleAlarm(context: Context, intent: Intent, type: Int, millis: Long) {
            // The pending alarm with this request code is found and cancelled even if it carried
            // different extras, such as another game. The new schedule therefore replaces the old
            // time and does not run beside it.
            if (PendingIntent.getBroadcast(
                    context,
                    type,
                    intent,
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                ) != null
            ) {
                cancelExistingAlarm(context, intent, type)
            }

            Analytics.logEvent(
                "ALARM_SET", Bundle().apply {
                    this.putString("type", "setAlarm")
                    this.putInt("requestCode", type)
                    this.putLong("time", millis)
                }
            )

            // The trigger is wall-clock now plus millis with RTC_WAKEUP, so a sleeping device is
            // woken. For example, millis of 7,200,000 requested at 12:00:00 targets 14:00:00.
            // set() is inexact, so delivery may come later.
            val alarmIntent =
                PendingIntent.getBroadcast(
                    context,
                    type,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

            (context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager)?.set(
                AlarmManager.RTC_WAKEUP,
                Calendar.getInstance().timeInMillis + millis,
                alarmIntent
            )
        }
    }
}

// The builder has no setter for its analytics bundle, so this one keeps the chain going.
private fun CustomNotification.Builder.setAnalyticsBundle(bundle: Bundle) = apply { analyticsBundle = bundle }
