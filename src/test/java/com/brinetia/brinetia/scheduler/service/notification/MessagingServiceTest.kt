package com.brinetia.brinetia.scheduler.service.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.scheduler.receiver.notification.NotificationClickReceiver
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: an `nType` push becomes a shown notification that opens its screen; a new FCM token reaches the server. */
class MessagingServiceTest : AppTest() {

    @Test
    fun anApprovedOrderPushShowsANotificationOpeningMyRewards() {
        StoredUser.complete()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("brinetia@fcm").setData(mapOf(
            "nType" to "orderApproved", "title" to "Order approved", "body" to "Your gift card is on its way")).build())
        StartSupport.settle(300)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Order approved" }
        assertEquals("Your gift card is on its way", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // a tap goes through the click receiver, which opens the screen the push names
        val app = RuntimeEnvironment.getApplication()
        NotificationClickReceiver().onReceive(app, shadowOf(shown.contentIntent).savedIntent)
        val opens = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("my_rewards", opens.getStringExtra("open_activity_from_more_menu"))
    }

    @Test
    fun aNewTokenIsUploadedForTheSignedInUser() {
        val user = StoredUser.complete()
        assertEquals(MainActivity::class.java, StartSupport.follow(LaunchActivity::class.java).javaClass)
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-of-this-device")
        StartSupport.settle()
        assertEquals("token-of-this-device", StartSupport.server.backend().user(user.uid).getString("fcm"))
    }
}
