package com.brinetia.brinetia.view.views.badge

import android.view.LayoutInflater
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.model.models.badge.Badge
import com.brinetia.brinetia.model.singleton.badge.BadgeManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.badge.BadgeDetails
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.util.json.JSONParser
import com.brinetia.timetracking.model.models.time.PlaySession
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** A game's time badge: earned by play the server counted, collected from its badge row for units. */
class BadgeRedeemTest : AppTest() {

    /** The game's badges as BadgeManager fetches (badges/game) and caches them (or as cached, when fetched a moment ago). */
    private fun fetchBadges(main: MainActivity): List<Badge> {
        var badges: List<Badge>? = null
        BadgeManager.fetchBadges(main, PID, object : BadgeManager.BadgesHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                badges = BadgeManager.setBadges(PID, JSONParser.parseJSONArray(response.data, "badgeStatuses"))
            }
            override fun onBadgesHit(badgesList: List<Badge>?) { badges = badgesList }
        })
        StartSupport.settleUntil { badges != null }
        return badges!!
    }

    /** A badge row (item_badge_list) bound to [badge], as the game's badge list shows it. */
    private fun row(main: MainActivity, badge: Badge): BadgeView =
        (LayoutInflater.from(main).inflate(R.layout.item_badge_list, null) as BadgeView).also { it.setUpBadge(main, badge) }

    @Test
    fun aCompletedBadgeIsCollectedForItsUnits() {
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val backend = StartSupport.server.backend()

        // five minutes of the game, reported as the time service reports a finished session
        val session = PlaySession(PID)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5))
        session.setEndTime()
        runBlocking { GameApi(main).addGameTime(session.toPlayTime(), "", false) }
        val creditsBefore = backend.user(uid).getInt("credits")

        val badge = fetchBadges(main).single()
        assertEquals(1, badge.badgeState)
        val row = row(main, badge)
        assertEquals(View.VISIBLE, row.collectReward.visibility)
        row.collectReward.performClick()
        StartSupport.settleUntil { row.ownedTick.visibility == View.VISIBLE }

        assertEquals(creditsBefore + badge.reward, backend.user(uid).getInt("credits"))
        assertEquals(View.VISIBLE, row.ownedTick.visibility)
        assertEquals(View.GONE, row.collectReward.visibility)
        assertEquals(2, BadgeManager.badgesByPid[PID]!!.single().badgeState)
    }

    @Test
    fun aDoubleTapOnABadgeOpensOneDetailsScreen() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val row = row(main, fetchBadges(main).single())
        BadgeView.counter = AtomicReference(0) // as in a new process (the counter is static)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()

        row.container.performClick()
        row.container.performClick()
        assertEquals(BadgeDetails::class.java.name, app.nextStartedActivity.component!!.className)
        assertNull(app.nextStartedActivity)
    }

    private companion object {
        /** A game the server stand-in ships (games.json). */
        const val PID = "com.example.games.orbitrunner"
    }
}
