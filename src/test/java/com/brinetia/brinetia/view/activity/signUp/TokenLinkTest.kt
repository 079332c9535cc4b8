package com.brinetia.brinetia.view.activity.signUp

import android.content.Intent
import android.net.Uri
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.user.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The launcher's token links, as the app's e-mails carry them: each reaches the server with its token, then the app goes on. */
class TokenLinkTest : AppTest() {

    private fun open(link: String) = StartSupport.follow(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun validateAndNewsletterLinksReachTheServerWithTheirTokens() {
        val uid = StoredUser.complete().uid
        val backend = StartSupport.server.backend()

        val validate = backend.mailTo(uid, "validate", "player@example.com")
        assertEquals(MainActivity::class.java, open("https://tp.launcher.example/validate?token=$validate").javaClass)
        assertEquals(0, backend.user(uid).getInt("val"))

        val newsletter = backend.mailTo(uid, "newsletter", null)
        open("https://tp.launcher.example/newsletter?token=$newsletter")
        assertTrue(backend.user(uid).getBoolean("news"))
    }

    @Test
    fun aValidateLinkWithMoreParametersAfterItsTokenStillValidates() {
        val uid = StoredUser.complete().uid
        val backend = StartSupport.server.backend()
        val validate = backend.mailTo(uid, "validate", "player@example.com")
        open("https://tp.launcher.example/validate?token=$validate&utm_source=mail")
        assertEquals(0, backend.user(uid).getInt("val"))
    }
}
