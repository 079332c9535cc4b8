package com.brinetia.brinetia.scheduler.receiver.notification

import android.content.Context
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.timetracking.util.TimeTrackingUtil
import java.util.Calendar
import java.util.Random
import org.json.JSONObject
import unnamed.GameListResponseHandler
import unnamed.GamePushNotifier
import unnamed.NetworkUtil
import unnamed.PushNotificationTracker
import unnamed.SharedPrefs

/**
 * Shows game notifications only when the app is not in the foreground, a user is signed in, and
 * the current time is inside the send window.
 */
internal suspend fun timeWindowNotifier(context: Context) {
    if (TimeTrackingUtil.getForegroundPackage(context) == context.packageName) return
    if (UserManager.localUser == null) return
    val timeLastUpdated = SharedPrefs.getLong("time_updated")
    // pick a new send time once the stored one has expired
    if (System.currentTimeMillis() - timeLastUpdated > PushNotificationTracker.expiryDuration) {
        // set new time boundaries:
        // a random start hour between 12 and 17
        val timeBoundary = Random().nextInt(6) + 12

        // and update shared preferences
        SharedPrefs.putLong(System.currentTimeMillis(), "time_updated")
        // Random().nextInt(6) yields 0..5, so the stored hour is 12..17; it is re-rolled only
        // after expiryDuration passes.
        SharedPrefs.putInt(timeBoundary, "time_to_send")
    }
    var timeToSend = SharedPrefs.getInt("time_to_send")
    // if time_to_send is non-existent, set default time to be 12pm
    if (timeToSend == 0) timeToSend = 12

    val cal = Calendar.getInstance()
    val time = cal.time

    // set boundary dates
    cal.time = time
    // Both bounds reuse today's date from the same instant; with hour 14 the window is 14:00:00 to
    // 20:00:00 today.
    cal[Calendar.HOUR_OF_DAY] = timeToSend
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    val lowerBound = cal.time

    cal.time = time
    cal[Calendar.HOUR_OF_DAY] = 20
    cal[Calendar.MINUTE] = 0
    cal[Calendar.SECOND] = 0
    val upperBound = cal.time

    // only notify between the chosen hour and 8pm
    if (!time.after(lowerBound) || !time.before(upperBound)) return

    val pushNotifier = GamePushNotifier(context)
    // When offline, an empty list is still passed so the notifier can show its no-data
    // notification.
    if (NetworkUtil.isOffline(pushNotifier.context) || !NetworkUtil.isOnline(pushNotifier.context)) {
        pushNotifier.showGamePushNotifications(ArrayList())
        return
    }
    // An empty JSON object is sent as the request body; results are handed to GamePushNotifier
    // through the response handler.
    GameApi(pushNotifier.context)
        .fetchInstalledGames(JSONObject().toString(), true, GameListResponseHandler(pushNotifier))
}
