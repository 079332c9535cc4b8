/*
 * Schedules an evening reminder for some time after an order, cancels it, and builds the
 * notification that recommends a game. scheduleNotification stores the chosen time under
 * "order_retention_notif_ts" and sets alarm type 12. cancelNotification reads that same timestamp
 * to decide whether to cancel alarm 12. sendNotification does not read the stored time. It fetches
 * a recommendation from the API and shows the notification, with a title and body from the feature
 * config.
 */
package com.brinetia.brinetia.notification.singleton.reward

import android.content.Context
import android.content.Intent
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.extension.hoursInMillis
import com.brinetia.common.extension.minutesInMillis
import com.brinetia.common.util.time.Time
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.feature.FeatureManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.notification.sender.NotificationSenderImpl
import com.brinetia.brinetia.scheduler.receiver.notification.AlarmReceiver
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.util.strings.StringHelper
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.util.json.JSONParser
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

object OrderRetentionNotificationManager {

    private val RANDOM_DELAY_MILLIS: Long = minutesInMillis(10)
    private val RETENTION_THRESHOLD_MILLIS: Long = hoursInMillis(24)

    fun cancelNotification(context: Context) {
        val retentionNotificationTs = PrefUtils.getLong("order_retention_notif_ts")
        val timeNow = System.currentTimeMillis()

        // The alarm is cancelled only when it is due within the next 24 hours. For example, a
        // stored time of now + 10h is cancelled, while now + 30h is left in place.
        if (timeNow + RETENTION_THRESHOLD_MILLIS > retentionNotificationTs) {
            // 12 is the same alarm type and id that scheduleNotification passes to setAlarm.
            AlarmReceiver().cancelAlarm(context, 12)
        }
    }

    fun scheduleNotification(context: Context) {
        val feature = FeatureManager.getFeature("order_retention_notif")
        // With the default of 0, the alarm falls on 20:00 today, or 20:00 tomorrow if that time
        // has passed.
        val timeAfterOrder = feature.getLongParam("timeAfterOrder", 0L)
        // Without a local user, nothing is stored and no alarm is set.
        val user = UserManager.localUser() ?: return
        val randomInterval = Time().getRandomTime(context, user.uid, RANDOM_DELAY_MILLIS, "order_retention_random_time")
        val notificationTime = Calendar.getInstance()

        // The offset is narrowed to Int milliseconds, so it must stay below Int.MAX_VALUE (about
        // 24.8 days).
        notificationTime.add(Calendar.MILLISECOND, timeAfterOrder.toInt())
        // Move the time reached after timeAfterOrder to 20:00:00.000 of that day
        notificationTime[Calendar.HOUR_OF_DAY] = 20
        notificationTime[Calendar.MINUTE] = 0
        notificationTime[Calendar.SECOND] = 0
        notificationTime[Calendar.MILLISECOND] = 0
        // Check if the notification time is before the current time then add 1 day
        if (notificationTime.timeInMillis < System.currentTimeMillis()) {
            notificationTime.add(Calendar.DATE, 1)
        }
        // Add the random interval to the notification time
        notificationTime.timeInMillis += randomInterval

        // The stored value includes the random interval, so it matches the alarm's trigger time
        // exactly.
        PrefUtils.saveLong("order_retention_notif_ts", notificationTime.timeInMillis)
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("alarm_type", 12)
        // setAlarm takes a delay rather than a clock time, so the delay is computed from the
        // current time.
        AlarmReceiver().setAlarm(context, intent, 12, notificationTime.timeInMillis - System.currentTimeMillis())
    }

    fun sendNotification(context: Context) {
        ApplicationOverseer.applicationScope.launch {
            // Takes the first extra install as the game to base the recommendation on; with an
            // empty list no notification is sent.
            val pid = InstalledAppManager.getAdditionalInstalls(context).firstOrNull() ?: return@launch
            // The recommendation request is started on the main thread.
            withContext(Dispatchers.Main) {
                GameApi(context).getRecommendedGame(pid, object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        val obj = JSONParser.parseJSONObject(response.data, "candidate")
                            ?: return

                        val game = Game(obj)
                        // The game is added to GameManager before the notification is built.
                        GameManager.addMoreGame(game)

                        val defaultTitle =
                            context.getString(R.string.order_retention_notification_title)
                        val defaultBody =
                            context.getString(R.string.order_retention_notification_body)
                        val feature = FeatureManager.getFeature("order_retention_notif")

                        // A blank title or body in the feature config falls back to the string
                        // resource.
                        val title =
                            if (feature.getStringParam("title").isNotEmpty()) feature.getStringParam("title") else defaultTitle
                        val body =
                            if (feature.getStringParam("body").isNotEmpty()) feature.getStringParam("body") else defaultBody
                        // The game's shortTitle is placed into the body text.
                        val normalBody = StringHelper.insertString(body, game.shortTitle)

                        val extras = game.buildAnalyticsBundle()
                        extras.putString("TYPE", "backend")
                        Analytics.logEvent("ORDER_RETENTION_SHOWN", context)
                        val intent =
                            Intent(context, MainActivity::class.java).apply {
                                putExtra("pid", game.packageNumber)
                                // Starting an activity from a non-Activity context requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                        NotificationSenderImpl().sendBrinetiaNotification(
                            context,
                            title,
                            normalBody,
                            context.getString(R.string.brinetia_channel),
                            140,
                            intent,
                            extras
                        )
                    }
                })
            }
        }
    }
}
