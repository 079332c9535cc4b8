package com.brinetia.brinetia.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.brinetia.brinetia.scheduler.service.notification.MessagingService
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.scheduler.receiver.notification.NotificationClickReceiver
import org.json.JSONObject
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Live-ops pushes: a dialog push is shown as a notification and its dialog opens over the main screen;
 * a campaign push is checked with the server, which records the activation, and becomes a notification
 * opening the campaign's game.
 */
class LiveopsPushTest : AppTest() {

    private fun push(data: Map<String, String>) {
        Robolectric.buildService(MessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("brinetia@fcm").setData(data).build())
        StartSupport.settle(300)
    }

    private fun shown(title: String): Notification {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }
    }

    @Test
    fun aDialogPushShowsItsDialogWhenTheMainScreenOpens() {
        StoredUser.complete()
        push(mapOf("nType" to "dialogNotification", "title" to "A gift for you", "body" to "Open the app to see it",
            "dialog_title" to "Weekend bonus", "dialog_body" to "Every game pays double this weekend", "dialog_button" to "Play"))
        assertEquals("Open the app to see it", shown("A gift for you").extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val main = StartSupport.follow(LaunchActivity::class.java)
        assertEquals(MainActivity::class.java, main.javaClass)
        StartSupport.settle()
        val texts = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), "Weekend bonus" in texts && "Every game pays double this weekend" in texts && "Play" in texts)
    }

    @Test
    fun aCampaignPushIsActivatedWithTheServerAndOpensItsGameUntilTheCampaignEnds() {
        val uid = StoredUser.complete().uid
        StartSupport.server.backend().setCampaign("orbit-boost", JSONObject().put("secret", "boost-7").put("pid", "com.example.games.orbitrunner"))
        push(mapOf("camp_id" to "orbit-boost", "secret" to "boost-7", "title" to "Orbit Runner boost", "body" to "Double units for an hour"))
        StartSupport.settleUntil { StartSupport.server.backend().campaignsActivated(uid).isNotEmpty() }
        StartSupport.settle(500)

        assertEquals(listOf("orbit-boost"), StartSupport.server.backend().campaignsActivated(uid))
        val app = RuntimeEnvironment.getApplication()
        NotificationClickReceiver().onReceive(app, shadowOf(shown("Orbit Runner boost").contentIntent).savedIntent)
        val opens = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("com.example.games.orbitrunner", (opens.getSerializableExtra("com.brinetia.brinetia.GAME_DETAILS") as Game).packageNumber)

        // once the campaign has ended the server check answers neither campaign nor game, and the push shows nothing
        StartSupport.server.backend().setCampaign("orbit-boost", null)
        push(mapOf("camp_id" to "orbit-boost", "secret" to "boost-7", "title" to "Orbit Runner boost again", "body" to "Double units"))
        StartSupport.settle()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.none { it.extras.getString(Notification.EXTRA_TITLE) == "Orbit Runner boost again" })
    }

    @Test
    fun aCampaignForVersion5Point9AndLaterReachesTheApps5Point34() {
        val uid = StoredUser.complete().uid
        StartSupport.server.backend().setCampaign("orbit-boost", JSONObject().put("secret", "boost-7").put("pid", "com.example.games.orbitrunner"))
        // the manifest's versionName is 5.34: minor version 34 comes after 9
        push(mapOf("camp_id" to "orbit-boost", "secret" to "boost-7", "min_version" to "5.9", "title" to "Orbit Runner boost", "body" to "Double units"))
        StartSupport.settleUntil { StartSupport.server.backend().campaignsActivated(uid).isNotEmpty() }
        assertEquals(listOf("orbit-boost"), StartSupport.server.backend().campaignsActivated(uid))
    }
}
