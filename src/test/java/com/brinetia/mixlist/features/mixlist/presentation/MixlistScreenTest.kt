package com.brinetia.mixlist.features.mixlist.presentation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.core.view.children
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StartSupport.text
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.game.GameDetails
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.views.game.ServerDrivenGamesView
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.feature.FeatureManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The games tab with the `mixlist` flag on: the mixlist module's MixlistScreen. */
class MixlistScreenTest : AppTest() {

    private val backend get() = StartSupport.server.backend()

    private fun find(view: View): ServerDrivenGamesView? =
        view as? ServerDrivenGamesView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }

    /** Taps the clickable node that shows [text]. */
    private fun tap(view: View, text: String) =
        StartSupport.shownNodes(view).first { SemanticsActions.OnClick in it.config && text in it.text() }.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theGamesTabShowsTheServersGamesOpensOneAndRetriesAFailedLoad() {
        backend.setFeature("mixlist", true, null)
        backend.setMixlistDown(true)
        val seen = backend.mixlistImpressions("com.example.games.orbitrunner")
        try {
            StoredUser.complete()
            val main = StartSupport.follow(LaunchActivity::class.java)
            val tab = find(main.window.decorView)!!
            // the server's error shows the retry; with the list back up, the retry loads it
            StartSupport.settleUntil { StartSupport.shownNodes(tab).any { it.text() == "Retry" } }
            backend.setMixlistDown(false)
            tap(tab, "Retry")
            // the pinned game (the first one not installed), then the row of its category
            StartSupport.settleUntil { StartSupport.shownNodes(tab).any { "Orbit Runner" in it.text() } }
            val shown = StartSupport.shownNodes(tab).map { it.text() }
            assertTrue(shown.toString(), shown.any { "Orbit Runner" in it })
            assertTrue(shown.toString(), "Action" in shown && "Rally Dash" in shown)
            // the pinned game was reported seen
            StartSupport.settleUntil { backend.mixlistImpressions("com.example.games.orbitrunner") > seen }
            assertTrue(backend.mixlistImpressions("com.example.games.orbitrunner") > seen)

            tap(tab, "Orbit Runner")
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(GameDetails::class.java.name, next.component!!.className)
            assertEquals("com.example.games.orbitrunner", (next.getSerializableExtra("com.brinetia.brinetia.GAME_DETAILS") as Game).packageNumber)
        } finally {
            backend.setMixlistDown(false)
            backend.setFeature("mixlist", false, null)
            FeatureManager.clearFeatures(RuntimeEnvironment.getApplication())
        }
    }
}
