package com.brinetia.brinetia.model.singleton.deeplink

import com.brinetia.brinetia.start.AppTest
import android.app.Activity
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.internal.AFb1vSDK
import com.brinetia.brinetia.app.App
import com.brinetia.brinetia.app.AppState
import com.brinetia.brinetia.model.singleton.game.GameListManager
import com.brinetia.brinetia.model.singleton.game.GameManager
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.common.util.storage.DataStorePrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AppsFlyer's resolved deep links, handed to the listener App subscribed, with the main screen in front. */
class DeepLinkHandlerTest : AppTest() {

    /**
     * Hands AppsFlyer's result to the listener the app subscribed, as the SDK does on a resolved
     * link (SDK 6.13.0 keeps that listener where subscribeForDeepLink puts it, read here).
     */
    private fun deepLink(type: String, pid: String) {
        val link = DeepLink.AFKeystoreWrapper(mapOf("deep_link_value" to type, "deep_link_sub1" to pid))
        val listener = (AppsFlyerLib.getInstance() as AFb1vSDK).AFInAppEventType().afErrorLog().valueOf
        listener!!.onDeepLinking(DeepLinkResult(link, null))
    }

    /** A stored user on the main screen, which the app holds as its foreground activity. */
    private fun mainScreen(): Activity {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java)
        assertEquals(MainActivity::class.java, main.javaClass)
        assertSame(main, AppState.currentActivity)
        return main
    }

    @Test
    fun gameDetailsLinkOpensTheGame() {
        mainScreen()
        deepLink("game_details", "com.example.games.tilemerge")
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("com.example.games.tilemerge", next.getStringExtra("pid"))
    }

    @Test
    fun pinLinkKeepsThePidAndPinsOnlyAKnownGame() {
        val main = mainScreen()
        val uid = UserManager.getLocalUser()!!.uid
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val lastPinned = GameManager.getRotatingPinnedCacheKey(uid, "last_pinned")

        deepLink("pin", "com.example.unknown")
        assertEquals("com.example.unknown", DataStorePrefs.getString(main, "deferred_deeplink_pinned"))
        assertNotEquals("com.example.unknown", DataStorePrefs.getString(main, lastPinned))
        assertNull(app.nextStartedActivity)

        val known = GameListManager.getAllNoninstalledPaidGames().first().packageNumber
        deepLink("pin", known)
        assertEquals(known, DataStorePrefs.getString(main, "deferred_deeplink_pinned"))
        assertEquals(known, DataStorePrefs.getString(main, lastPinned))
        assertEquals(known, GameManager.pinnedGame?.packageNumber)
        assertEquals(known, app.nextStartedActivity.getStringExtra("pid"))
    }
}
