/*
 * Builds daily-play notification tiers from the "daily_play_push" remote config, checks each tier
 * against the DailyPlayState it is called with, and then either schedules one alarm of type 6 or
 * cancels that alarm. BadgeManager.getDailyPlayState in fetchAndScheduleDailyPlay calls it as a
 * callback. When the state is null it returns at once, so any earlier alarm is neither replaced
 * nor cancelled. The chosen tier is sent as a parcelable extra under "dp_noti", the same key that
 * showDailyPlayNotification reads back.
 */
package com.brinetia.brinetia.notification.singleton.dailyPlay

import android.content.Context
import android.content.Intent
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import java.util.Calendar
import unnamed.JsonUtils
import unnamed.RemoteConfig

internal class DailyPlayAlarmTask(val context: Context) :
    (DailyPlayState?) -> Unit {

    override fun invoke(dailyPlayState: DailyPlayState?) {
        if (dailyPlayState == null) return

        // Each top-level key of this config is one tier, and the key names themselves are not
        // used. A key whose getJsonObject result is null becomes null and is dropped by
        // filterNotNull.
        val dailyPlayRemoteConfig = RemoteConfig.getConfig(context, "daily_play_push")

        val dailyPlayNotifications = JsonUtils.toIterable(dailyPlayRemoteConfig.getJson().names())
            .map {
                dailyPlayRemoteConfig.getJsonObject(it)?.let { currentTier ->
                    val economyType = dailyPlayState.economyType
                    val isTimed = dailyPlayState.isTimed
                    DailyPlayNotification(
                        currentStreak = JsonUtils.getInt(-1, "currentStreak", currentTier),
                        firstDay = JsonUtils.getBoolean("firstDay", currentTier),
                        latestHour = JsonUtils.getInt(-1, "latestHour", currentTier),
                        timeAfterPlay = JsonUtils.getInt(0, "timeAfterPlay", currentTier),
                        noPlayHour = JsonUtils.getInt(-1, "noPlayHour", currentTier),
                        title = JsonUtils.getString(
                            currentTier,
                            when {
                                // The key is picked from economy type and timing. For example,
                                // "weekly" with isTimed false and any other economy type both fall
                                // through to the untimed weekly key.
                                economyType == "daily" && isTimed -> "dailyTitle"
                                economyType == "daily" -> "untimedDailyTitle"
                                economyType == "weekly" && isTimed -> "weeklyTitle"
                                else -> "untimedWeeklyTitle"
                            }
                        ),
                        body = JsonUtils.getString(
                            currentTier,
                            when {
                                economyType == "daily" && isTimed -> "dailyBody"
                                economyType == "daily" -> "untimedDailyBody"
                                economyType == "weekly" && isTimed -> "weeklyBody"
                                else -> "untimedWeeklyBody"
                            }
                        ),
                        remainingMillis = -1,
                        alarmTime = -1L
                    )
                }
            }.filterNotNull()

        var alms: DailyPlayNotification? = null

        // Every tier is checked; the last one that passes all checks is scheduled.
        for (dp in dailyPlayNotifications) {
            // Today's midnight (reset hour 0) is the base for the hour-based times below.
            val resetHour = 0
            val currTimeCalendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, resetHour)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // With no local user this is 0, so any firstDay tier fails the qualifiedDate check.
            val userResetTime = UserManager.getLocalUser()?.createdAt ?: 0L
            val currTime = currTimeCalendar.timeInMillis

            // The deadline is today at latestHour, or tomorrow once the user has played today. A
            // latestHour of -1 means there is no deadline.
            val latestPlayTimeMillis = if (dp.latestHour >= 0) {
                Calendar.getInstance().apply {
                    timeInMillis = currTimeCalendar.timeInMillis
                    // Scheduling for the next day if applicable.
                    set(Calendar.HOUR_OF_DAY, dp.latestHour)
                    if (dailyPlayState.playedToday) {
                        add(Calendar.DATE, 1)
                    }
                }.timeInMillis
            } else {
                Long.MAX_VALUE
            }

            // This mutates currTimeCalendar in place. That is harmless only because currTime and
            // latestPlayTimeMillis were already read from it. Example: with noPlayHour 20 and a
            // current time of 21:00, the alarm rolls to tomorrow at 20:00.
            var noPlayTime = if (dp.noPlayHour >= 0) {
                currTimeCalendar.apply {
                    set(Calendar.HOUR_OF_DAY, dp.noPlayHour)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                    if (dailyPlayState.playedToday || System.currentTimeMillis() > timeInMillis) {
                        add(Calendar.DATE, 1)
                    }
                }.timeInMillis
            } else {
                -1L
            }

            // Without a fixed hour, or once play has started today, the alarm follows the last play time.
            if (dailyPlayState.playTimeToday != 0 && !dailyPlayState.playedToday || dp.noPlayHour <= -1) {
                // timeAfterPlay is added straight to BadgeManager.lastPlayTime, so it must use the
                // same unit.
                noPlayTime = dp.timeAfterPlay + BadgeManager.lastPlayTime
            }

            // Tiers without a fixed hour are skipped once the user has already played today.
            val noPlayScheduled = !dailyPlayState.playedToday || dp.noPlayHour > -1

            // A config streak of -1 matches any streak.
            val streakMatches = dp.currentStreak == -1 || dailyPlayState.currentStreak == dp.currentStreak

            // A firstDay tier qualifies only if the account was created after today's midnight,
            // meaning it was created today.
            val qualifiedDate = dp.firstDay.not() || userResetTime > currTime

            // The check rejects times at or after the latestHour deadline and times already in the
            // past. Example: latestHour 22 with noPlayHour 20 is valid only before 20:00.
            val alarmTimeValid =
                !(dp.latestHour >= 0 && noPlayTime >= latestPlayTimeMillis || System.currentTimeMillis() >= noPlayTime)

            // A tier with no fixed hour needs at least one recorded play.
            val shouldShowNotification = dp.noPlayHour > -1 || dailyPlayState.playCount > 0

            val shouldScheduleAlarm = noPlayScheduled &&
                    streakMatches &&
                    qualifiedDate &&
                    alarmTimeValid &&
                    shouldShowNotification

            if (shouldScheduleAlarm) {
                alms = dp.apply {
                    // Example: with requiredPlayTime 600000 and playTimeToday 240000 not yet
                    // completed, the result is 360000, which replaceTimePlaceholders renders as 6
                    // minutes.
                    remainingMillis = dailyPlayState.requiredPlayTime - (if (dailyPlayState.playedToday) 0 else dailyPlayState.playTimeToday)
                    alarmTime = noPlayTime
                }
            }
        }

        if (alms != null) {
            val broadcastIntent = Intent(context, AlarmReceiver::class.java)
                .putExtra("alarm_type", 6)
                .putExtra("dp_noti", alms)

            val alarmTime = alms.alarmTime
            // The delay is measured from now. The same id 6 is passed to cancelAlarm below.
            AlarmReceiver().scheduleAlarm(
                context,
                broadcastIntent,
                6,
                alarmTime - System.currentTimeMillis()
            )
        }

        if (alms == null) {
            AlarmReceiver().cancelAlarm(
                6,
                context
            )
        }
    }
}
