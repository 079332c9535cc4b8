package com.brinetia.brinetia.view.activity.liveops

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.semantics.SemanticsActions
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StartSupport.text
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.activity.user.WhatsNewActivity
import com.brinetia.brinetia.viewModel.implementation.tutorial.TutorialOverlay
import com.brinetia.brinetia.viewModel.viewModels.liveops.EasterEggViewModel
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Live-ops: a dialog the server holds for the user opens over the main screen and its answer is sent back; an easter egg hunt shows its icon and dialog and records the eggs found; a live (gem boost) icon opens its explanation dialog; a new What's New version opens What's New. */
class LiveopsDialogTest : AppTest() {

    @Test
    fun queuedDialogIsShownAndItsPositiveAnswerRecorded() {
        // a signed-out device has no recent dialog check (logout clears it; the app's prefs outlive a test in this JVM)
        runBlocking { DataStorePrefs.deleteSuspend(RuntimeEnvironment.getApplication(), "LIVE_OPS_LAST_CHECKED") }
        val uid = StoredUser.complete().uid
        StartSupport.server.backend().queueDialog(uid, JSONObject().put("id", "spring-week").put("type", "promo")
            .put("title", "Spring week").put("body", "Double units on every game").put("positiveText", "Show me")
            .put("negativeText", "Later"))
        // the main screen asks the server for its dialog and opens the dialog screen over itself
        val screen = StartSupport.follow(LaunchActivity::class.java)
        assertEquals(LiveopsDialogActivity::class.java, screen.javaClass)
        StartSupport.settle()
        val shown = StartSupport.shownNodes(ShadowDialog.getLatestDialog().window!!.decorView)
        val texts = shown.map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("Spring week") } && texts.any { it.contains("Double units on every game") })

        shown.first { it.text().contains("Show me") && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        StartSupport.settle(3000)
        assertTrue(screen.isFinishing)
        assertEquals(listOf("spring-week:POSITIVE"), StartSupport.server.backend().dialogConfirmations(uid))
    }

    @Test
    fun theEasterEggHuntsIconOpensItsDialogAndAFoundEggIsCollected() {
        val app = RuntimeEnvironment.getApplication()
        // a device whose live-ops dialog step is complete: the main screen then asks for the icon event
        runBlocking { DataStorePrefs.saveBooleanSuspend(app, "LIVEOPS_DIALOG_COMPLETE", true) }
        val uid = StoredUser.complete().uid
        val now = System.currentTimeMillis()
        val img = StartSupport.server.baseUrl() + "img/"
        val hidden = listOf("com.example.games.orbitrunner", "com.example.games.tilemerge")
        StartSupport.server.backend().setIconEvent(uid, JSONObject().put("eventId", "spring-hunt")
            .put("start", now - 60_000).put("end", now + 3_600_000).put("image", img + "basket.png").put("goal", 2)
            .put("easterEggPosition", "gameDetailsTitle").put("easterEggAnimation", "confetti")
            .put("easterEggUrl", img + "egg.png").put("easterEggCollectedUrl", img + "egg-open.png").put("games", JSONArray(hidden))
            .put("incompleteDialog", JSONObject().put("id", "incompleteEasterEgg").put("title", "Spring hunt")
                .put("body", "Find the eggs hidden in your games").put("positiveText", "Let's go"))
            .put("completeDialog", JSONObject().put("id", "completeEasterEgg").put("title", "Basket full").put("body", "You found every egg")))
        val main = StartSupport.follow(LaunchActivity::class.java)
        StartSupport.settle()

        // the games list shows the hunt's icon, and a tap on it opens the hunt's dialog
        val icon = main.findViewById<View>(R.id.easterButton)
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(EasterEggDialogActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(EasterEggDialogActivity::class.java, opened).setup()
        StartSupport.settle()
        val texts = StartSupport.shownNodes(ShadowDialog.getLatestDialog().window!!.decorView).map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("Spring hunt") } && texts.any { it.contains("Find the eggs hidden in your games") })

        // a found egg is collected as the game details header does: the server records it and the stored hunt counts it
        val hunt = ViewModelProvider(main as MainActivity)[EasterEggViewModel::class.java]
        val egg = runBlocking { hunt.easterEggRepository.getEasterEgg(hidden[0]).first() }!!
        hunt.collectEasterEgg(main, egg)
        StartSupport.settle()
        assertEquals(listOf(hidden[0]), StartSupport.server.backend().eggsCollected(uid))
        assertEquals(1, runBlocking { hunt.easterEggRepository.getCollectedEggCount().first() })
    }

    @Test
    fun theLiveIconOnTheGamesListOpensItsExplanationDialog() {
        val uid = StoredUser.complete().uid
        val now = System.currentTimeMillis()
        // the server's icon event is a gem boost with the dialog its icon opens
        StartSupport.server.backend().setIconEvent(uid, JSONObject().put("eventId", "gem-week").put("type", "gemBoost")
            .put("start", now - 60_000).put("end", now + 3_600_000).put("image", StartSupport.server.baseUrl() + "img/gems.png")
            .put("dialog", JSONObject().put("id", "explanationDialog").put("title", "Gem week")
                .put("body", "Every game pays double gems").put("positiveText", "Got it")))
        val main = StartSupport.follow(LaunchActivity::class.java)
        StartSupport.settle()

        // the main screen fetches the icon on resume; the games list shows it and a tap opens its dialog
        val icon = main.findViewById<View>(R.id.liveIconButton)
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(LiveIconDialogActivity::class.java.name, opened.component!!.className)
        Robolectric.buildActivity(LiveIconDialogActivity::class.java, opened).setup()
        StartSupport.settle()
        val texts = StartSupport.shownNodes(ShadowDialog.getLatestDialog().window!!.decorView).map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("Gem week") } && texts.any { it.contains("Every game pays double gems") })
    }

    @Test
    fun aNewWhatsNewVersionOpensWhatsNewOnceTheUserIsLoaded() {
        val backend = StartSupport.server.backend()
        backend.setFeature("whats_new", true, JSONObject().put("name", "spring").put("version", "3").put("ttext", "New this spring"))
        try {
            StoredUser.complete()
            // the tutorial was finished on an earlier run
            TutorialOverlay.forceTutorialEnd()
            // the main screen's loaded user opens What's New, which records the version as seen
            val screen = StartSupport.follow(LaunchActivity::class.java)
            assertEquals(WhatsNewActivity::class.java, screen.javaClass)
            assertEquals("3", DataStorePrefs.getStringOrNull(screen, "whats_new_version_key"))
        } finally {
            backend.setFeature("whats_new", false, null)
        }
    }
}
