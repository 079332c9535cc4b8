package com.brinetia.brinetia.view.activity.user

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.Button
import com.brinetia.brinetia.R
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The version check on the main screen (version/android): an app older than the server's version is told to update. */
class AppUpdateTest : AppTest() {

    private fun updateDialogs(main: MainActivity): List<Dialog> = ShadowDialog.getShownDialogs()
        .filter { it.isShowing && main.getString(R.string.update_now) in texts(it.window!!.decorView) }

    @Test
    fun anOutdatedAppIsSentToTheStoreAndAnUpToDateOneIsNot() {
        StoredUser.complete()
        try {
            StartSupport.server.backend().setAndroidVersion("5.45.1")
            val current = StartSupport.follow(LaunchActivity::class.java) as MainActivity
            StartSupport.settle()
            assertEquals(emptyList<Dialog>(), updateDialogs(current))

            StartSupport.server.backend().setAndroidVersion("5.46")
            val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
            StartSupport.settle()
            val update = updateDialogs(main).single()
            assertTrue(main.getString(R.string.update_content) in texts(update.window!!.decorView))
            val app = shadowOf(RuntimeEnvironment.getApplication())
            while (app.nextStartedActivity != null) Unit
            val found = ArrayList<View>()
            update.window!!.decorView.findViewsWithText(found, main.getString(R.string.update), View.FIND_VIEWS_WITH_TEXT)
            found.filterIsInstance<Button>().single().performClick()
            val store = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("https://play.google.com/store/apps/details?id=com.brinetia.brinetia", store.dataString)
        } finally {
            StartSupport.server.backend().setAndroidVersion("5.34")
        }
    }
}
