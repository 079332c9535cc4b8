package com.brinetia.brinetia.view.activity.purchase

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.singleton.CommunicationManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.AvatarActivity
import com.brinetia.brinetia.view.views.reward.BarCodeView
import cz.msebera.android.httpclient.client.CookieStore
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Purchases the server lists, opened from the purchase history: a gift card's bar code is drawn, an avatar is chosen as the user's (and chosen again after a failed save). */
class PurchaseCodeTest : AppTest() {

    @Test
    fun aCardsBarCodeIsDrawnAndABoughtAvatarBecomesTheUsers() {
        val uid = StoredUser.complete().uid
        val backend = StartSupport.server.backend()
        fun purchase(fields: JSONObject) = backend.addPurchase(uid, fields.put("ts", System.currentTimeMillis()).put("appr", 1).put("tok", "tok-${System.nanoTime()}"))
        purchase(JSONObject().put("title", "Game Store gift card").put("brand", "Game Store").put("barcode", "4006381333931"))
        purchase(JSONObject().put("title", "Owl avatar").put("av", 1).put("imgURL", "avatars/owl.png"))
        StartSupport.follow(LaunchActivity::class.java)
        val history = Robolectric.buildActivity(PurchasesActivity::class.java).setup().get()
        StartSupport.settleUntil { texts(history.window.decorView).containsAll(listOf("Game Store gift card", "Owl avatar")) }
        fun tap(title: String) = views(history.window.decorView, R.id.contents).first { texts(it.parent as View).contains(title) }.performClick()
            .let { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }

        // the card's details draw the bar code the server sent
        val details = Robolectric.buildActivity(PurchaseDetails::class.java, tap("Game Store gift card")).setup().get()
        StartSupport.settle(500)
        val code = details.findViewById<BarCodeView>(R.id.bar_code)
        assertEquals("4006381333931", code.barCode)
        val bitmap = Bitmap.createBitmap(code.width.coerceAtLeast(1), code.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        code.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        assertTrue("nothing drawn", pixels.any { Color.alpha(it) > 0 && Color.red(it) < 64 })

        // the avatar opens the avatar screen on it; choosing it makes it the user's
        val intent = tap("Owl avatar")
        assertEquals(AvatarActivity::class.java.name, intent.component!!.className)
        val avatars = Robolectric.buildActivity(AvatarActivity::class.java, intent).setup().get()
        StartSupport.settle(500)
        avatars.findViewById<View>(R.id.continue_button).performClick()
        // the screen closes when the server's answer comes back, after the server has stored the choice
        StartSupport.settleUntil { avatars.isFinishing }
        assertEquals("avatars/owl.png", backend.user(uid).getString("av"))
        assertEquals("avatars/owl.png", UserManager.getLocalUser()!!.avatarUrl)
        assertTrue(avatars.isFinishing)
    }

    @Test
    fun anAvatarWhoseSaveFailedIsSentAgainOnTheNextTap() {
        val uid = StoredUser.complete().uid
        StartSupport.follow(LaunchActivity::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), AvatarActivity::class.java).putExtra("to_avatar", "avatars/owl.png")
        val avatars = Robolectric.buildActivity(AvatarActivity::class.java, intent).setup().get()
        StartSupport.settle(500)
        // the first save goes out without the session cookie, so the server refuses it
        val cookies = CommunicationManager.asyncClient.httpContext.getAttribute("http.cookie-store") as CookieStore
        val session = cookies.cookies.toList()
        cookies.clear()
        avatars.findViewById<View>(R.id.continue_button).performClick()
        StartSupport.settle()
        session.forEach(cookies::addCookie)
        assertEquals("avatars/fox.png", StartSupport.server.backend().user(uid).getString("av"))
        // the same choice, tapped again, reaches the server
        avatars.findViewById<View>(R.id.continue_button).performClick()
        StartSupport.settleUntil { avatars.isFinishing }
        assertEquals("avatars/owl.png", StartSupport.server.backend().user(uid).getString("av"))
    }
}
