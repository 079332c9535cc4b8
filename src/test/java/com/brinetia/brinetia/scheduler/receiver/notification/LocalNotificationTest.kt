package com.brinetia.brinetia.scheduler.receiver.notification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.model.singleton.analytics.AnalyticsStore
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig
import com.amazonaws.regions.Regions
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Local notifications: the main screen schedules the early-attraction check; its alarm shows the notification, whose dismissal is logged. */
class LocalNotificationTest : AppTest() {

    @Test
    fun theEarlyAttractionAlarmShowsItsNotificationAndItsDismissalIsLogged() {
        val backend = StartSupport.server.backend()
        backend.setFeature("early_attraction_push", true, JSONObject())
        val uid = StoredUser.complete().uid
        // a new player who first played just now: the check falls within the feature's first hour
        backend.setFirstPlayed(uid, System.currentTimeMillis())
        UserManager.setLocalUser(User(backend.user(uid)))
        assertEquals(MainActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
        val app = RuntimeEnvironment.getApplication()

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val check = alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.getIntExtra("alarm_type", -1) == 15 }
        alarms.fireAlarm(check)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val title = app.getString(R.string.early_attraction_notification_title)
        StartSupport.settleUntil { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == title } }

        val shown = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }
        assertEquals(app.getString(R.string.early_attraction_notification_body), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // swiping it away sends its delete intent; the dismiss receiver records the dismissal under the push's bundle
        val recorded = mutableListOf<String>()
        val appRecorder = AnalyticsStore.recorder
        AnalyticsStore.recorder = object : KinesisFirehoseRecorder(app.cacheDir, Regions.US_WEST_2, null, KinesisRecorderConfig()) {
            override fun saveRecord(data: String, streamName: String) { recorded += data }
        }
        try {
            shown.deleteIntent.send()
            shadowOf(app.mainLooper).idle()
        } finally {
            AnalyticsStore.recorder = appRecorder
        }
        assertTrue(recorded.toString(), recorded.any { "\"event\": \"BRINETIA_PUSH_DISMISSED\"" in it && "\"TYPE\": \"early_attraction\"" in it })
    }
}
