package com.brinetia.brinetia.view.dialog.user

import android.view.View
import android.widget.EditText
import com.brinetia.brinetia.R
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** The promo code dialog (More screen's "invite code" row), redeemed against the server's codes. */
class PromoCodeTest : AppTest() {

    /** Types [code] into a promo code dialog on [main] and submits it; returns the latest dialog shown after. */
    private fun submit(main: MainActivity, code: String): android.app.Dialog {
        MistcodeDialog(main).show()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edit).setText(code)
        dialog.findViewById<View>(R.id.positive).performClick()
        StartSupport.settle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aKnownCodeCreditsItsUnitsOnceOnly() {
        val uid = StoredUser.complete().uid
        val main = StartSupport.follow(LaunchActivity::class.java) as MainActivity
        val backend = StartSupport.server.backend()

        val success = submit(main, "welcome100")
        assertEquals(100, backend.user(uid).getInt("credits"))
        assertEquals(100, UserManager.getLocalUser()!!.credits)
        assertTrue(texts(success.window!!.decorView).contains("You got 100 units"))

        // the same code again is refused: the dialog comes back with the server's error on the code
        val again = submit(main, "WELCOME100")
        assertEquals(100, backend.user(uid).getInt("credits"))
        val field = again.findViewById<EditText>(R.id.edit)
        assertEquals("WELCOME100", field.text.toString())
        assertEquals("You have already used this code", field.error.toString())
    }
}
