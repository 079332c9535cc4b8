package com.brinetia.brinetia.view.activity.contest

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.brinetia.brinetia.model.singleton.contest.ContestManager
import com.brinetia.brinetia.scheduler.service.notification.MessagingService
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.scheduler.receiver.notification.NotificationClickReceiver
import com.google.firebase.messaging.RemoteMessage
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A finished contest's winner: the `contestWinner` push opens its winner screen, which records the winner as seen. */
class ContestWinnerTest : AppTest() {

    @Test
    fun theWinnerPushOpensTheWinnerScreenWhichRecordsItSeen() {
        val backend = StartSupport.server.backend()
        backend.setFeature("contest_push", true, JSONObject())
        val winner = backend.createUser("winner${StartSupport.nameNumber()}", "secret-pass", JSONObject())
        backend.joinContest(LAST_CONTEST, winner)
        val uid = StoredUser.complete().uid
        // the tutorial was finished on an earlier run: the main screen acts on its launch intent
        TutorialOverlay.forceTutorialEnd()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val app = RuntimeEnvironment.getApplication()
        // the contests as the top bar's drop-down fetched them (ContestsView.bind), the finished one among them
        ContestManager.fetchContests(main, null, null)
        StartSupport.settle()

        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("brinetia@fcm").setData(mapOf("nType" to "contestWinner", "contestId" to LAST_CONTEST,
                "title" to "The race is over", "body" to "See who won")).build())
        StartSupport.settle(300)
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "The race is over" }
        NotificationClickReceiver().onReceive(app, shadowOf(shown.contentIntent).savedIntent)
        val mainAgain = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        StartSupport.settle()

        val opens = shadowOf(mainAgain).nextStartedActivity
        assertEquals(ContestCompleteActivity::class.java.name, opens.component!!.className)
        val screen = Robolectric.buildActivity(ContestCompleteActivity::class.java, opens).setup().get()
        StartSupport.settle()
        assertTrue(texts(screen.window.decorView).contains(backend.user(winner).getString("uname")))
        assertTrue(backend.winnerSeen(uid) > 0)

        // the next fetch knows the winner was seen
        ContestManager.fetchContests(main, null, null)
        StartSupport.settle()
        assertEquals(backend.winnerSeen(uid), ContestManager.getContestById(LAST_CONTEST)!!.winnerSeenTs)
    }

    @After
    fun tutorialNotSeen() {
        TutorialOverlay.resetTutorial()
    }

    private companion object {
        /** The server stand-in's finished contest. */
        const val LAST_CONTEST = "last-weekly-race"
    }
}
