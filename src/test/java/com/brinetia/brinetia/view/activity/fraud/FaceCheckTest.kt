package com.brinetia.brinetia.view.activity.fraud

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The face check a reward order asks for: the user agrees, the app records the consent and fetches the
 * face-scan SDK's keys; the SDK (a stand-in with no scanner) never starts, so no scan opens and the
 * user is not verified.
 */
class FaceCheckTest : AppTest() {

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun withNoScannerTheFaceCheckCannotPass() {
        val app = RuntimeEnvironment.getApplication()
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val face = Robolectric.buildActivity(FaceActivity::class.java, Intent(main, FaceActivity::class.java)).setup().get()
        StartSupport.settle()
        shadowOf(app).clearNextStartedActivities()

        val agree = face.getString(R.string.agree_continue_button)
        nodes(face.window.decorView).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == agree && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val backend = StartSupport.server.backend()
        StartSupport.settleUntil { backend.faceConsent(uid) }
        StartSupport.settle()

        assertTrue(backend.faceConsent(uid))
        assertNull(shadowOf(app).nextStartedActivity) // no scan session opened
        assertFalse(face.isFinishing)
        assertNull(face.viewModel.verificationResult)
    }
}
