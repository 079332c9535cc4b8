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
import com.brinetia.brinetia.notification.singleton.dailyPlay.scheduleDailyPlayAlarm
import com.brinetia.brinetia.notification.singleton.dailyPlay.showDailyPlayNotification
import com.brinetia.brinetia.notification.singleton.user.NewUserTips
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
import unnamed.Badge
import unnamed.BuildHabitPush
import unnamed.ColorParser
import unnamed.ContextProvider
import unnamed.CoroutineContexts
import kotlinx.coroutines.Dispatchers
import unnamed.EarlyAttractionPush
import unnamed.FeatureFlags
import unnamed.HabitPushSetup
import unnamed.IdleNotification
import androidx.annotation.Keep
import unnamed.KeepHabitNotificationConfig
import unnamed.NotificationBuilder
import unnamed.NotificationHelper
import unnamed.NotificationIdFactory
import unnamed.NotificationSetup
import unnamed.Preferences
import unnamed.TimeUtils

@Keep
class AlarmReceiver : BroadcastReceiver() {
    /**
     * Each value is both the "alarm_type" extra and the PendingIntent request code, so values must
     * stay unique. A shared value would make two types cancel or replace each other.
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

    fun setAlarm(context: Context, intent: Intent, type: Int, millis: Long) = scheduleAlarm(context, intent, type, millis)

    /**
     * Cancels the game alarms, request codes 0 through 10.
     */
    fun cancelAllAlarms(context: Context) {
        for (i in 0..10) {
            cancelAlarm(i, context)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // onReceive returns at once and the work runs on the app scope. An intent without
        // "alarm_type" yields -1, which matches no branch, so nothing happens.
        AppScope.launch(unnamed.Dispatchers.IO) {
            handleAlarm(context, intent, intent.getIntExtra("alarm_type", -1))
        }
    }

    companion object {
        val dayIntervalMillis = TimeUtils.hoursToMillis(24)
        val twoHourIntervalMillis = TimeUtils.hoursToMillis(2)
        val halfHourIntervalMillis = TimeUtils.minutesToMillis(30)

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
         * Matching uses the request code plus Intent.filterEquals, which ignores extras, so an
         * intent carrying only "alarm_type" finds the stored alarm for that code. The
         * FLAG_NO_CREATE probe returns null when none exists, so no PendingIntent is created just
         * to be cancelled.
         */
        private fun cancelExistingAlarm(context: Context, intent: Intent, requestCode: Int) {
            // Only cancel if the alarm has been made
            PendingIntent.getBroadcast(
                context, requestCode, intent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            ) ?: return

            // This lookup returns the existing PendingIntent. It is removed from AlarmManager and
            // then cancelled itself, so later FLAG_NO_CREATE probes for this code return null and
            // the type counts as unscheduled.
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
            val intent: Intent = Intent(context, AlarmReceiver::class.java).apply {
                this.putExtra("alarm_type", type)
            }

            scheduleAlarm(context, intent, type, millis)
        }

        /**
         * Types without a branch are ignored. Each branch that shows a notification uses its own
         * fixed notification id.
         */
        private suspend fun handleAlarm(context: Context, intent: Intent, alarmType: Int) {
            when (alarmType) {
                Helper.ALARM_HOURLY_ID -> {
                    withContext(CoroutineContexts.background) {
                        TimeWindowNotifier.build(context)
                    }
                }

                Helper.ALARM_RT_ACHIEVEMENT_ID -> {
                    // A missing or non-Badge extra ends this alarm without a notification.
                    @Suppress("DEPRECATION") val badge =
                        intent.getSerializableExtra("badge") as? Badge
                    if (badge == null) {
                        return
                    }
                    withContext(CoroutineContexts.background) {
                        BadgeRetentionNotifier.build(context, badge)
                    }
                }

                Helper.ALARM_INTRO_ID -> {
                    // Only devices whose default language is English get the intro notification.
                    // Others return without showing or rescheduling anything.
                    if (Locale.getDefault().language != Locale("en").language) {
                        return
                    }
                    Analytics.logEvent("INSTALL_NOTIFICATION", context)
                    val title = context.getString(R.string.brinetia)
                    val message = context.getString(R.string.intro_noti_body)
                    val analyticsBundle = NotificationHelper.bundleFor("install")
                    analyticsBundle.putString("TITLE", title)
                    analyticsBundle.putString("BODY", message)

                    val routeIntent = Intent(context, LaunchActivity::class.java)

                    NotificationHelper.sender.show(
                        NotificationBuilder(),
                        context,
                        title,
                        message,
                        context.getString(R.string.brinetia_channel),
                        126,
                        routeIntent,
                        analyticsBundle
                    )
                }

                Helper.ALARM_REMINDER_2_ID -> showDailyPlayNotification(context, intent)

                // Both types share one handler, which reads the intent itself.
                Helper.ALARM_VREWARDS_ID, Helper.ALARM_CONTEST_ID -> ContestNotificationManager.showNotification(
                    context, intent
                )

                Helper.ALARM_CONTEST_SAVINGS_ID -> {
                    withContext(CoroutineContexts.background) {
                        ContestSavingsNotifier.build(context)
                    }
                }

                Helper.ALARM_DAILY_PLAY_ID -> {
                    // Scheduling comes before building, so it still happens if building fails.
                    scheduleDailyPlayAlarm(context)
                    withContext(CoroutineContexts.background) {
                        DailyPlayNotifier.build(context)
                    }
                }

                Helper.ALARM_IDLE_NOTIFICATION_ID -> {
                    val defaultTitle = context.getString(R.string.idle_notification_title)
                    val defaultBody = context.getString(R.string.idle_notification_body)
                    val flag = FeatureFlags.getFlag("idle_notification")
                    // Title and body fall back to the bundled strings independently, each only
                    // when its flag parameter is empty.
                    val title =
                        if (flag.getStringParam("title").isNotEmpty()) flag.getStringParam("title") else defaultTitle
                    val message =
                        if (flag.getStringParam("body").isNotEmpty()) flag.getStringParam("body") else defaultBody

                    NotificationBuilder.sendNotification(
                        context, title, message,
                        context.getString(R.string.brinetia_channel), 1996, Intent(), null, false, false
                    )
                }

                Helper.ALARM_LOYALTY_ID ->
                    withContext(CoroutineContexts.background) {
                        LoyaltyNotifier.build(
                            context
                        )
                    }

                Helper.ALARM_IDLE_SENSOR_ID -> DataCollectionManager.startSensorCollection("raw_sensor")

                Helper.ALARM_EARLY_ATTRACTION_ID -> {
                    // No local user, or an ineligible one, ends this alarm without a notification.
                    val userModel = UserManager.getLocalUser() ?: return
                    if (!userModel.isEarlyAttractionEligible()) {
                        return
                    }

                    val earlyAttractionFlag = FeatureFlags.getFlag("early_attraction_push")
                    val earlyAttractionPush = EarlyAttractionPush(context, earlyAttractionFlag)
                    val analyticsBundle = NotificationHelper.bundleFor("early_attraction")
                    analyticsBundle.putString("NID", earlyAttractionPush.notificationId)

                    val routeIntent = Intent(context, MainActivity::class.java)

                    NotificationHelper.sender.show(
                        NotificationBuilder(),
                        context,
                        earlyAttractionPush.title,
                        earlyAttractionPush.body,
                        context.getString(R.string.brinetia_channel),
                        142,
                        routeIntent,
                        analyticsBundle
                    )

                    return
                }

                Helper.ALARM_BUILD_HABIT_ID -> {
                    val buildHabitFlag = FeatureFlags.getFlag("build_habit_push")
                    val buildHabitPush = BuildHabitPush(context, buildHabitFlag)
                    val userModel = UserManager.getLocalUser() ?: return

                    val applicationContext = AppState.getAppContext()
                    // Without an app context, the game lookup below receives null.
                    val packageNumber = applicationContext?.let {
                        DataStorePrefs.getString(it, "last_played_game")
                    }

                    val game = GameManager.getGameById(packageNumber) ?: return

                    // The comparison is strictly greater: with a threshold of 24, a user at
                    // exactly 24 hours does not qualify. The games count only needs to reach its
                    // threshold, and some GXP is required.
                    val hasReachedHoursThreshold =
                        userModel.hoursSinceFirstPlayed() > buildHabitPush.hoursThreshold
                    val hasReachedMinimumActivityThreshold =
                        userModel.totalGXP > 0 && userModel.totalGames >= buildHabitPush.gamesThreshold

                    if (hasReachedHoursThreshold && hasReachedMinimumActivityThreshold) {
                        val analyticsBundle = NotificationHelper.bundleFor("build_habit")
                        analyticsBundle.putString("NID", buildHabitPush.notificationId)

                        val routeIntent = Intent(context, MainActivity::class.java).apply {
                            putExtra("pid", game.getPackageNumber())
                        }

                        NotificationHelper.sender.show(
                            NotificationBuilder(),
                            context,
                            buildHabitPush.title,
                            buildHabitPush.body,
                            context.getString(R.string.brinetia_channel),
                            143,
                            routeIntent,
                            analyticsBundle
                        )
                    }
                }

                Helper.ALARM_KEEP_HABIT_ID -> {
                    // This runs before any early return below, so it is called even when no
                    // notification ends up shown.
                    HabitPushSetup.setAlarm(context)
                    val keepHabitFlag = FeatureFlags.getFlag("keep_habit_push")
                    val keepHabitConfig = KeepHabitNotificationConfig(context, keepHabitFlag)
                    val userModel = UserManager.getLocalUser() ?: return

                    val applicationContext = AppState.getAppContext()
                    val packageNumber = applicationContext?.let {
                        DataStorePrefs.getString(it, "last_played_game")
                    }

                    val game = GameManager.getGameById(packageNumber) ?: return

                    val hasReachedHoursThreshold =
                        userModel.hoursSinceFirstPlayed() > keepHabitConfig.ahrsThreshold
                    val hasReachedMinimumActivityThreshold =
                        userModel.totalGXP > 0 && userModel.totalGames >= keepHabitConfig.nbInstallsThreshold && ColorParser.isValid(
                            game.getTitle()
                        )

                    if (hasReachedHoursThreshold && hasReachedMinimumActivityThreshold) {
                        val analyticsBundle = NotificationHelper.bundleFor("keep_habit")
                        analyticsBundle.putString("NID", keepHabitConfig.notificationId)
                        // The game title replaces the default placeholder in the configured title.
                        val title = SpannableTextUtils.replaceDefaultPlaceholder(
                            keepHabitConfig.title,
                            game.getTitle()
                        )
                        val routeIntent = Intent(context, MainActivity::class.java).apply {
                            putExtra("pid", game.getPackageNumber())
                        }
                        NotificationHelper.sender.show(
                            NotificationBuilder(),
                            context,
                            title,
                            keepHabitConfig.body,
                            context.getString(R.string.brinetia_channel),
                            144,
                            routeIntent,
                            analyticsBundle
                        )
                    }
                }

                Helper.ALARM_NEW_USER_TIP_ID -> {
                    // The first firing shows the day-1 tip and re-arms this type for the next
                    // window. Every later firing shows day 2. The day-2 branch sets no new alarm,
                    // so the sequence ends there unless armed elsewhere.
                    if (!Preferences.getBoolean("day_1_notification_shown")) {
                        val day1Notification =
                            NotificationSetup.Builder()
                                .setTitle(context.getString(R.string.new_user_tip_title))
                                .setText(context.getString(R.string.new_user_tip_day_1_body)).setIntent(
                                    Intent(
                                        context, MainActivity::class.java
                                    )
                                ).setChannelId("new_user_tip_day_1").setAnalyticsBundle(
                                    NotificationIdFactory.createBundle("new_user_tip_day_1")
                                ).setNotificationId(1235)
                                .setChannelName(context.getString(R.string.brinetia_channel)).setIconProvider(
                                    ContextProvider(context)
                                ).build(context)

                        day1Notification.show(context)
                        // The flags are written only after show returns, so if showing throws, the
                        // next firing retries day 1.
                        Preferences.putBoolean("day_1_notification_shown", true)
                        // set shared prefs flag for new user tip dialog upon day open
                        Preferences.putBoolean("show_day_1_dialog", true)

                        // set up day2
                        setAlarm(
                            context,
                            Helper.ALARM_NEW_USER_TIP_ID,
                            NewUserTips.millisUntilNextWindow()
                        )
                    } else {
                        val day2Notification =
                            NotificationSetup.Builder()
                                .setTitle(context.getString(R.string.new_user_tip_title))
                                .setText(context.getString(R.string.new_user_tip_day_2_body)).setIntent(
                                    Intent(
                                        context, MainActivity::class.java
                                    )
                                ).setChannelId("new_user_tip_day_2").setAnalyticsBundle(
                                    NotificationIdFactory.createBundle("new_user_tip_day_2")
                                ).setNotificationId(1236)
                                .setChannelName(context.getString(R.string.brinetia_channel)).setIconProvider(
                                    ContextProvider(context)
                                ).build(context)

                        day2Notification.show(context)
                        Preferences.putBoolean("show_day_2_dialog", true)
                    }
                }

                Helper.ALARM_AUTO_BOOST_ID -> {
                    // A missing or non-Game extra skips the notification.
                    @Suppress("DEPRECATION") val game =
                        intent.getSerializableExtra("game") as? Game
                    game?.let {
                        val notification = NotificationSetup.Builder()
                        val title =
                            context.getString(R.string.personalized_boost_notification_title)
                        val titleNameFormatted = SpannableTextUtils.replaceDefaultPlaceholder(
                            title,
                            game.getShortTitle()
                        )
                        notification.setTitle(titleNameFormatted)
                        val body =
                            context.getString(R.string.personalized_boost_notification_body)
                        val multiplier = game.campaign?.multiplierFor(game.getUnitMultiplier()).toString()
                        val bodyMultiplierFormatted =
                            SpannableTextUtils.replaceDefaultPlaceholder(body, multiplier)
                        notification.setText(bodyMultiplierFormatted)

                        val routeIntent = Intent(context, GameDetails::class.java).apply {
                            putExtra("com.brinetia.brinetia.GAME_DETAILS", game)
                        }
                        notification.setIntent(routeIntent)
                        notification.setChannelId("boost_prompt_notification")
                        notification.setAnalyticsBundle(NotificationIdFactory.createBundle("boost_prompt_notification"))
                        notification.setNotificationId(1237)
                        notification.setChannelName(context.getString(R.string.brinetia_channel))
                        notification.setIconProvider(ContextProvider(context))
                        notification.build(context).show(context)
                    } ?: return
                }

                Helper.ALARM_GAME_ACHIEVEMENT_ID -> {
                    withContext(CoroutineContexts.background) {
                        AchievementNotifier.build(context)
                    }
                }

                Helper.ALARM_BADGES_ID -> {
                    withContext(CoroutineContexts.background) {
                        BadgeUpdater.build(context)
                    }
                }

                Helper.ALARM_EIP_ID -> {
                    NotificationSetup.Builder()
                        .buildFrom(context, IdleNotification(), ContextProvider(context))
                        .show(context)
                }

                Helper.ALARM_IDLE_USER_ID -> {
                    // The alarm has already fired. Cancelling clears its leftover PendingIntent,
                    // so later FLAG_NO_CREATE probes treat this type as unscheduled.
                    cancelAlarm(Helper.ALARM_IDLE_USER_ID, context)
                    IdleNotification.showNotification(context)
                }

                Helper.ALARM_APPLICANT_TRACKING_ID -> {
                    // The sender is initialised before tracking starts.
                    NotificationSender.init(context)
                    AlarmScheduler.startTracking(context)
                }
            }
        }

        /**
         * Unlike setAlarm, this never replaces an existing alarm. If a PendingIntent for the type
         * already exists, the call returns and the running schedule and interval stay unchanged.
         * Otherwise the first firing is immediate, then repeats every millis. setRepeating is
         * inexact since API 19.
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
