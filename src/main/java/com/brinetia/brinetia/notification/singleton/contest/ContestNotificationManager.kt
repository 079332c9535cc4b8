/*
 * Schedules contest reminder alarms through AlarmReceiver and later turns a fired reminder into a
 * posted notification. start sets up a daily check alarm, then schedules reminders for the cached
 * contest, or fetches contests first if none is cached. scheduleNotifications reads reminder
 * templates from the "contest_push" feature and computes a send time for each topic. It attaches
 * each ContestNotification to an alarm intent under "contest_noti". showNotification reads that
 * extra back, puts the prize into the text, and sends it with a deep link that carries the contest
 * id.
 */
package com.brinetia.brinetia.notification.singleton.contest

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.view.activity.user.MainActivity
import java.util.Calendar
import com.brinetia.brinetia.model.models.contest.Contest
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.notification.model.contest.ContestNotification
import com.brinetia.common.util.time.Time
import androidx.annotation.Keep
import unnamed.JsonUtils
import com.brinetia.common.util.json.JSONParser
import unnamed.LogException
import unnamed.Logger
import com.brinetia.brinetia.notification.sender.NotificationSender
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.common.model.singleton.feature.FeatureManager
import unnamed.TimeUtils

@Keep
object ContestNotificationManager {
  private val DEFAULT_DELAY = TimeUtils.toMillis(1)
  /**
   * The check alarm is scheduled whether or not a contest is known. When contests are fetched,
   * only a non-null contest from the callback gets reminders.
   */
  fun start(context: Context) {
    scheduleCheck(context)

    ContestManager.currentContest?.run {
      scheduleNotifications(context, this)
    } ?: run {
      ContestManager.fetchContests(context, { contest, _ ->
        contest?.let { scheduleNotifications(context, it) }
      }, null)
    }
  }

  /**
   * Each match replaces every "(prize)" in the original source. With prize "500 coins", "Win
   * (prize) (today)" becomes "Win 500 coins (today)", and text without "(prize)" comes back
   * unchanged.
   */
  private fun replacePrizePlaceholder(source: String, notification: ContestNotification): String {
    var finalString = source
    // The pattern is lazy, so each match spans from a "(" to the nearest following ")".
    // Replacement happens only when such a span is exactly "(prize)".
    val regex = """(\(.*?\))""".toRegex()
    val matchResult = regex.findAll(source)
    for (result in matchResult) {
      when (result.value) {
        "(prize)" -> finalString = source.replace("(prize)", notification.prize)
      }
    }
    return finalString
  }

  fun showNotification(context: Context, intent: Intent) {
    // API 33 and above use the typed lookup. Older versions use the untyped lookup with a safe
    // cast, so an extra of any other type also ends up null.
    val notification =
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(
        "contest_noti",
        ContestNotification::class.java
      )
      else intent.getParcelableExtra<Parcelable>("contest_noti") as? ContestNotification
    if (notification == null) {
      Logger.log("ContestNotificationManager notification null", LogException())
      return
    }

    val title = replacePrizePlaceholder(notification.title, notification)
    val body = replacePrizePlaceholder(notification.body, notification)

    val categoryBundle = NotificationSender.getPushBundle("contest")
    categoryBundle.putString("TITLE", title)
    val deeplinkIntent = Intent(context, MainActivity::class.java)
    deeplinkIntent.putExtra("contest_id", notification.contestId)
    deeplinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // 131 is passed as channelID, and persist and onlyAlertOnce keep their false defaults. The
    // category bundle carries TYPE "contest" and the title after the prize is filled in.
    NotificationSenderImpl().sendBrinetiaNotification(
      context,
      title,
      body,
      context.getString(R.string.brinetia_channel),
      131,
      deeplinkIntent,
      categoryBundle
    )
  }

  /**
   * Drops a scheduled contest reminder by its request code (7 newContest, 8 contestNotComplete).
   */
  fun cancelNotification(context: Context, requestCode: Int) = AlarmReceiver.cancelAlarm(requestCode, context)

  /**
   * Returns early when there is no local user. The target is the next 16:00 local time, checked
   * before the per-user random delay is added, so at 17:30 it becomes tomorrow's 16:00 plus that
   * delay. The alarm uses type and request code 9.
   */
  fun scheduleCheck(context: Context) {
    val user = UserManager.localUser ?: return

    val delay = Time().getRandomTime(
      context,
      user.uid,
      DEFAULT_DELAY,
      "contest_random_time"
    )

    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, 16)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    if (calendar.timeInMillis < System.currentTimeMillis())
      calendar.add(Calendar.DAY_OF_MONTH, 1)

    calendar.timeInMillis += delay

    val scheduleIntent = Intent(context, AlarmReceiver::class.java)
      .putExtra("alarm_type", 9)

    AlarmReceiver().scheduleAlarm(
      context,
      scheduleIntent,
      9,
      calendar.timeInMillis - System.currentTimeMillis()
    )
  }

  private fun scheduleNotifications(context: Context, contest: Contest) {
    val user = UserManager.localUser ?: return

    // Each param name whose value is an object becomes a template; names without one are dropped.
    // Only templates whose "type" is "frontend" are kept.
    val pushContentLR = FeatureManager.getFeature(context, "contest_push")

    val refactoredContent = JSONParser.convertJSONArrayToStringArray(pushContentLR.getParams().names())
      .mapNotNull {
        pushContentLR.getObjectParam(it)
      }
      .filter {
        return@filter JsonUtils.getString(it, "type") == "frontend"
      }

    val contestNotifications = mutableListOf<ContestNotification>()

    for (content in refactoredContent) {
      var calendar = Calendar.getInstance()
      // A time left at 0 means the template is not scheduled. Unknown topics always leave it at 0.
      var time = 0L

      when (JsonUtils.getString(content, "topic")) {
        "newContest" -> {
          if (contest.joined) continue

          calendar.set(Calendar.MINUTE, 0)
          calendar.set(Calendar.SECOND, 0)
          calendar.set(Calendar.MILLISECOND, 0)
          calendar.set(Calendar.HOUR_OF_DAY, JsonUtils.getInt(0, "hour", content))

          if (calendar.timeInMillis < System.currentTimeMillis()) {
            calendar.add(
              Calendar.DAY_OF_MONTH, 1
            )
          }

          if (calendar.timeInMillis < contest.end) {
            time = calendar.timeInMillis
          }
        }

        "contestNotComplete" -> {
          // Applies only to contests joined but not entered. It starts timeBeforeEnd before the
          // end and snaps to the configured hour on that day. It moves a day later if that lands
          // before the offset point, and again if it lands before timeAfterJoin past joining. With
          // the end on day 10 at 12:00, one day before the end and hour 8, day 9 08:00 is earlier
          // than day 9 12:00, so it becomes day 10 08:00.
          if (!contest.joined || contest.entered) continue

          calendar.timeInMillis =
            (contest.end - JsonUtils.getLong(0L, "timeBeforeEnd", content))

          val endOffsetTime = calendar.timeInMillis
          calendar.set(Calendar.MINUTE, 0)
          calendar.set(Calendar.SECOND, 0)
          calendar.set(Calendar.MILLISECOND, 0)
          calendar.set(Calendar.HOUR_OF_DAY, JsonUtils.getInt(0, "hour", content))

          if (calendar.timeInMillis < endOffsetTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
          }

          val afterJoinOffset =
            (contest.timeJoined + JsonUtils.getLong(0L, "timeAfterJoin", content))

          if (calendar.timeInMillis < afterJoinOffset) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
          }

          if (System.currentTimeMillis() < calendar.timeInMillis && calendar.timeInMillis < contest.end) {
            time = calendar.timeInMillis
          }
        }

        else -> {}
      }

      // When time is 0, the null reaches the elvis operator and continue moves to the next
      // template, so only scheduled reminders are collected.
      contestNotifications.add(
        if (time > 0L)
          ContestNotification(
            JsonUtils.getString(content, "title"),
            JsonUtils.getString(content, "body"),
            JsonUtils.getString(content, "topic"),
            time,
            contest.contestId,
            contest.prizeTitle,
            user.uid
          )
        else null ?: continue
      )
    }

    for (contestNotification in contestNotifications) {
      // Any topic other than these two is skipped without scheduling an alarm.
      val requestCode: Int = when (contestNotification.topic) {
        "newContest" -> 7
        "contestNotComplete" -> 8
        else -> continue
      }

      val scheduleIntent = Intent(context, AlarmReceiver::class.java)
        .putExtra("alarm_type", requestCode)
        .putExtra("contest_noti", contestNotification)

      AlarmReceiver().scheduleAlarm(
        context,
        scheduleIntent,
        requestCode,
        contestNotification.timeToSend - System.currentTimeMillis()
      )
    }
  }

}
