package com.brinetia.brinetia.view.activity.game

import com.brinetia.brinetia.start.AppTest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.game.GameApi
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.recycler.viewHolder.gameList.GameNetflixHolder
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.model.models.badge.BadgeBundle
import com.brinetia.common.model.models.game.Game
import com.brinetia.timetracking.di.TimePlayContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager

/** A game card tapped on the main screen opens that game's details, against the server stand-in. */
class GameDetailsTest : AppTest() {

    @Test
    fun tappedGameShowsItsNameAndDescription() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val game = GameListManager.getAllNoninstalledPaidGames().first()

        // what a game card does when tapped (MixlistCardClickAction)
        GameApi(main).logGameDetails(game.offerId, game.packageNumber, game.networkId, "mixlist")
        GameDetails.start(main, game)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val details = Robolectric.buildActivity(GameDetails::class.java, intent).setup().get()
        StartSupport.settle(3000)

        assertEquals(game.title, details.findViewById<TextView>(R.id.title).text.toString())
        // the details list is scrolled down to the description
        val list = views(details.window.decorView, R.id.content_view).first { it.isShown && it.height > 0 } as RecyclerView
        scrollUntil(list) { texts(details.window.decorView).any { it.contains(game.desc) } }
        val shown = texts(details.window.decorView)
        assertTrue(shown.toString(), shown.any { it.contains(game.desc) })
        val uid = UserManager.getLocalUser()!!.uid
        assertEquals(listOf(game.packageNumber), StartSupport.server.backend().detailsViewed(uid))
    }

    /** A game card of a games list row (GameNetflixHolder, as OfferListHolder builds it) tapped on the main screen (a BaseActivity) opens the details. */
    @Test
    fun gameCardTappedInAGamesListRowOpensTheDetails() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val game = GameListManager.getAllNoninstalledPaidGames().first()
        val card = LayoutInflater.from(main).inflate(R.layout.item_game_card_netflix, null)
        GameNetflixHolder(card, "list1", false).onBind(game)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        app.clearNextStartedActivities()

        card.findViewById<View>(R.id.game_holder).performClick()
        val intent = app.nextStartedActivity
        assertEquals(GameDetails::class.java.name, intent.component!!.className)
        assertEquals(game.packageNumber, (intent.getSerializableExtra("com.brinetia.brinetia.GAME_DETAILS") as Game).packageNumber)
        assertEquals("list1", intent.getStringExtra("GAME_LIST_ARG"))
    }

    @Test
    fun gxpHistoryLinkOpensTheGamesHistory() {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val game = GameListManager.getAllNoninstalledPaidGames().first()
        GameDetails.start(main, game)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val details = Robolectric.buildActivity(GameDetails::class.java, app.nextStartedActivity).setup().get()
        StartSupport.settle(3000)

        details.findViewById<View>(R.id.gxp_history_shrink).performClick()
        val history = Robolectric.buildActivity(GxpHistoryActivity::class.java, app.nextStartedActivity).setup().get()
        StartSupport.settle()
        // the history's header, about that game
        val shown = texts(history.window.decorView)
        assertTrue(shown.toString(), shown.contains(history.getString(R.string.gxp_history_title)))
        assertTrue(shown.toString(), shown.any { it.contains(game.title) })
    }

    @Test
    fun leaderboardTabRanksThePlayersOfThatGame() {
        val user = StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        val game = GameListManager.getAllNoninstalledPaidGames().first()
        val backend = StartSupport.server.backend()
        val rival = backend.createUser("leaderrival", "secret1", null)
        backend.addPlayTime(rival, game.packageNumber, 5 * 60_000L)
        backend.addPlayTime(user.uid, game.packageNumber, 2 * 60_000L)

        GameDetails.start(main, game)
        val details = Robolectric.buildActivity(GameDetails::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        StartSupport.settle(3000)

        // the leaderboard page is kept alive beside the details page, so it loads with the screen
        val board = texts(details.viewPager!!.leaderboardFragment.requireView())
        assertTrue(board.toString(), board.contains("leaderrival"))
        assertTrue(board.toString(), board.contains(user.username))
    }

    @Test
    fun aBadgeNotificationTappedWhileItsDetailsAreInFrontTurnsToTheDetailsPage() {
        val app = RuntimeEnvironment.getApplication()
        // usage access granted, and the app in front
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addEvent(
            ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(app.packageName)
                .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).setTimeStamp(System.currentTimeMillis()).build())
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        val game = GameListManager.getAllNoninstalledPaidGames().first()
        GameDetails.start(main, game)
        val details = Robolectric.buildActivity(GameDetails::class.java, shadowOf(app).nextStartedActivity).setup().get()
        StartSupport.settle(3000)
        details.viewPager!!.currentItem = 1 // the leaderboard page
        shadowOf(app).clearNextStartedActivities()

        // what the in-game badge notification's tap calls (NotificationService's touch listener)
        TimePlayContainer.instance!!.onNotificationPressed(app, BadgeBundle(uid, game.packageNumber, "b1", "First steps", "", 10, "", false), false, game.packageNumber)
        assertEquals(GameDetails.DETAILS_PAGE, details.viewPager!!.currentItem)
        assertNull(shadowOf(app).nextStartedActivity) // no main screen opened over it
    }
}
