package com.brinetia.brinetia.view.activity.signUp

import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.fragment.user.AvatarFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Create profile: a user without an avatar picks one; the name and the avatar go to user/profile, and a name another account holds is refused. */
class CreateProfileTest : AppTest() {

    @Test
    fun theNameAndAvatarPickedReachTheServerAndATakenNameIsRefused() {
        val user = StoredUser.complete(JSONObject().put("av", ""))
        val backend = StartSupport.server.backend()
        // since the user's sign-up another account took the name the app holds
        val holder = backend.createUser("holder${StartSupport.nameNumber()}", "secret-pass", JSONObject().put("uname", user.username))
        val screen = StartSupport.follow(LaunchActivity::class.java) as CreateProfileActivity
        val page = screen.supportFragmentManager.fragments.filterIsInstance<AvatarFragment>().single().requireView()
        val continueButton = page.findViewById<View>(R.id.continue_button)

        continueButton.performClick()
        StartSupport.settle()
        assertEquals("", backend.user(user.uid).getString("av"))
        assertFalse(screen.isFinishing)

        // once that account has another name, the same pick goes through
        backend.setProfile(holder, JSONObject().put("uname", "renamed$holder"))
        continueButton.performClick()
        StartSupport.settleUntil { backend.user(user.uid).getString("av").isNotEmpty() }
        val known = backend.user(user.uid)
        assertTrue(known.getString("av"), known.getString("av").startsWith("avatars/"))
        assertEquals(UserManager.getLocalUser()!!.avatarUrl, known.getString("av"))
        assertEquals(user.username, known.getString("uname"))
    }
}
