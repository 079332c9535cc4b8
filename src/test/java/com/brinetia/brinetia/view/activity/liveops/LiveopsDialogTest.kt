package com.brinetia.brinetia.view.activity.liveops

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** A live-ops dialog the server holds for the user opens over the main screen, and its answer is sent back. */
class LiveopsDialogTest : AppTest() {

    /** The semantics nodes (merged, as a reader or a tap sees them) of the Compose root under [view]. */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") ?: ""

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
        val shown = nodes(ShadowDialog.getLatestDialog().window!!.decorView)
        val texts = shown.map { it.text() }
        assertTrue(texts.toString(), texts.any { it.contains("Spring week") } && texts.any { it.contains("Double units on every game") })

        shown.first { it.text().contains("Show me") && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        StartSupport.settle(3000)
        assertTrue(screen.isFinishing)
        assertEquals(listOf("spring-week:POSITIVE"), StartSupport.server.backend().dialogConfirmations(uid))
    }
}
