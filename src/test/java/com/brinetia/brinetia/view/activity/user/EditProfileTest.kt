package com.brinetia.brinetia.view.activity.user

import com.brinetia.brinetia.start.AppTest
import android.view.View
import android.widget.EditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Own profile (main screen tab 6) → edit profile → save, against the server stand-in. */
class EditProfileTest : AppTest() {

    /** A stored user on the main screen opens its profile tab, taps its edit button and fills in an e-mail. */
    private fun editProfile(): EditProfile {
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        main.selectTab(6)
        StartSupport.settle()
        val button = listOf(R.id.edit_profile_button, R.id.edit_profile_button_only_me)
            .mapNotNull { main.findViewById<View>(it) }.first { it.visibility == View.VISIBLE }
        button.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditProfile::class.java.name, next.component!!.className)
        val edit = Robolectric.buildActivity(EditProfile::class.java, next).setup().get()
        // the stored user has no e-mail yet, and the screen saves only with one
        edit.findViewById<EditText>(R.id.email_edit_field).setText("player@gmail.com")
        return edit
    }

    private fun serverUser() = StartSupport.server.backend().user(UserManager.getLocalUser()!!.uid)

    @Test
    fun savedBioReachesTheServerAndTheLocalUser() {
        val edit = editProfile()
        edit.findViewById<EditText>(R.id.bio_edit_field).setText("  plays tile merge daily  ")
        edit.findViewById<View>(R.id.save_tick).performClick()
        StartSupport.settle()
        assertEquals("plays tile merge daily", serverUser().getString("desc"))
        assertEquals("plays tile merge daily", UserManager.getLocalUser()!!.desc)
        assertTrue(edit.isFinishing)
    }

    @Test
    fun invalidUsernameIsRefusedBeforeAnyRequest() {
        val edit = editProfile()
        val uname = serverUser().getString("uname")
        val field = edit.findViewById<EditText>(R.id.username_edit_field)
        field.setText("bad name!")
        edit.findViewById<View>(R.id.save_tick).performClick()
        StartSupport.settle()
        assertNotNull(field.error)
        assertEquals(uname, serverUser().getString("uname"))
        assertEquals(uname, UserManager.getLocalUser()!!.username)
        assertFalse(edit.isFinishing)
    }
}
