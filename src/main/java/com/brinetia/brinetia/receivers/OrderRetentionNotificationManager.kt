/*
 * Schedules, cancels and sends a daily evening notification that recommends a game after an order.
 * `scheduleNotification` picks a time around 20:00 plus a per-user random offset, stores it in
 * prefs and sets alarm 12 on `AlarmReceiver`. `cancelNotification` reads that stored time back to
 * decide whether alarm 12 should be dropped. `sendNotification` asks the server for a recommended
 * game and shows it, with title and body taken from the "order_retention_notif" feature when those
 * are set.
 */
package com.brinetia.brinetia.receivers

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.brinetia.brinetia.R
import com.brinetia.brinetia.analytics.Analytics
import com.brinetia.brinetia.game.GameManager
import com.brinetia.brinetia.io.CommunicationManager
import com.brinetia.brinetia.io.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.io.BrinetiaServerResponse
import com.brinetia.brinetia.io.PrefUtils
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.services.NotificationSender
import com.brinetia.brinetia.stringutils.JSONParser
import com.brinetia.brinetia.stringutils.StringHelper
import com.brinetia.brinetia.timeplay.TimeHelper
import com.brinetia.brinetia.user.UserManager
import com.brinetia.brinetia.utils.FeatureManager
import com.brinetia.brinetia.game.Game
import java.util.Calendar

object OrderRetentionNotificationManager {

    /**
     * Passed with the user id and a prefs key to `NotificationHelper.getRandomTime`, which returns
     * the offset in milliseconds added to the 20:00 target.
     */
    private const val ORDER_RETENTION_INTERVAL = 600_000 // 10 mins
    private const val ORDER_RETENTION_NOTIFICATION_TS = "order_retention_notif_ts"
    /**
     * A fixed value passed to `sendBrinetiaNotification` right after the channel name, in the same
     * argument position where the private chat code passes the conversation id hash.
     */
    private const val ORDER_RETENTION_CHANNEL_ID = 140
    private const val ORDER_RETENTION_RANDOM_TIME = "order_retention_random_time"
    private const val ORDER_RETENTION_HOUR = 20
    private const val TWENTY_FOUR_HOURS_IN_MS = 86_400_000

    fun scheduleNotification(context: Context) {
        val params = FeatureManager.getFeature("order_retention_notif").params
        val timeAfterOrder = JSONParser.parseJSONLong(params, "timeAfterOrder", 0)
        val user = UserManager.localUser() ?: return
        val randomTimeMillis = NotificationHelper.getRandomTime(
            user.uid, ORDER_RETENTION_INTERVAL, ORDER_RETENTION_RANDOM_TIME
        )
        val c = Calendar.getInstance()
        // The delay is added before the clock is set to 20:00:00.000, so it only chooses the day.
        // For example, at 18:00 with a 3-hour delay the result is 20:00 today; with a 5-hour delay
        // it is still 20:00 today, because 23:00 keeps the same date.
        c.add(Calendar.MILLISECOND, timeAfterOrder.toInt())
        c.set(Calendar.HOUR_OF_DAY, ORDER_RETENTION_HOUR)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        // If 20:00 on the chosen day has already passed, the target moves to the next day. At
        // 21:30 with no delay, the result is 20:00 tomorrow.
        if (c.timeInMillis < System.currentTimeMillis()) c.add(Calendar.DATE, 1)
        c.timeInMillis = c.timeInMillis + randomTimeMillis
        // Stored so that `cancelNotification` can tell how far away the alarm is.
        PrefUtils.saveToPrefs(ORDER_RETENTION_NOTIFICATION_TS, c.timeInMillis.toString())
        val launchIntent = Intent(context, AlarmReceiver::class.java)
        launchIntent.putExtra("alarm_type", 12)
        // The alarm takes a delay relative to now, not an absolute time. Type 12 must match the id
        // that `cancelNotification` cancels.
        AlarmReceiver().setAlarm(context, launchIntent, 12, c.timeInMillis - System.currentTimeMillis())
    }

    fun cancelNotification(context: Context) {
        val scheduledNotiTime = PrefUtils.getLong(ORDER_RETENTION_NOTIFICATION_TS)
        // Cancel when the scheduled notification time is less than a day away or already past
        if (System.currentTimeMillis() + TWENTY_FOUR_HOURS_IN_MS > scheduledNotiTime) {
            // A notification scheduled three days ahead is kept, while one due in five hours is
            // cancelled.
            AlarmReceiver().cancelAlarm(context, 12)
        }
    }

    fun sendNotification(context: Context) {
        // The installed-package lookup runs off the main thread, and the server request is then
        // posted back to the main looper.
        Thread {
            val packageNames: Array<String>? = TimeHelper.getAdditionalInstalls(context)
            // Only the first package name is sent as the hint. An empty string is sent when the
            // lookup returns null.
            val firstGame: String = if (packageNames == null) "" else packageNames[0]
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.post {
                CommunicationManager.getInstance().getRecommendedGame(context, firstGame, object : BrinetiaHttpResponseHandler() {
                    override fun onSuccess(response: BrinetiaServerResponse) {
                        val jsonObject = JSONParser.parseJSONObject(response.data, "candidate")
                        // If the response has no "candidate" object, nothing is shown and nothing
                        // is logged.
                        if (jsonObject != null) {
                            val game = Game(jsonObject)
                            GameManager.getInstance().addMoreGame(game)
                            val defaultTitle = context.getString(R.string.order_retention_notification_title)
                            val defaultBody = context.getString(R.string.order_retention_notification_body)
                            val title = if (FeatureManager.getStringParam("order_retention_notif", "title").isNotEmpty()) FeatureManager.getStringParam("order_retention_notif", "title") else defaultTitle
                            var body = if (FeatureManager.getStringParam("order_retention_notif", "body").isNotEmpty()) FeatureManager.getStringParam("order_retention_notif", "body") else defaultBody
                            // `insertString` places the game's chopped title into either the
                            // feature body or the default resource body.
                            body = StringHelper.insertString(body, game.getChoppedTitle())
                            val bundle = game.gameBundle
                            bundle.putString("TYPE", "backend")
                            // Update analytics
                            Analytics.logEvent("ORDER_RETENTION_SHOWN", context)
                            val resultIntent = Intent(context, MainActivity::class.java)
                            // The activity receives the game's package number, and the `NEW_TASK`
                            // flag allows it to start from a non-activity context.
                            resultIntent.putExtra("pid", game.packageNumber)
                            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            NotificationSender().sendBrinetiaNotification(context, title, body, context.getString(R.string.brinetia_channel), ORDER_RETENTION_CHANNEL_ID, resultIntent, bundle, false)
                        }
                    }
                })
            }
        }.start()
    }
}
