package com.brinetia.brinetia.view.dialog.guest

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.model.singleton.game.GamePickerManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.onboarding.view.activity.SignupBottomSheetActivity
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.UserApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A guest who logs in to an existing account at the sign-up wall is welcomed back on the main screen. */
class GuestMergeWelcomeTest : AppTest() {

    @After
    fun noPickerOffer() {
        // the log-in's answer offered the merged account the game picker; the picker's singleton outlives this test
        GamePickerManager.clear()
    }

    @Test
    fun aGuestLoggingInAtTheWallSeesTheWelcomeBackDialog() {
        val uid = StartSupport.server.backend().createUser("mergeplayer", "merge-pass", null)
        StartSupport.server.backend().linkAccount("kakao", "kakao-merge", uid)
        StoredUser.complete()
        val main = StartSupport.follow(LaunchActivity::class.java) as FragmentActivity
        UserManager.getLocalUser()!!.isGuest = true
        UserManager.promptSignupWall(main, "GUEST_WALL", {})
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val sheet = Robolectric.buildActivity(SignupBottomSheetActivity::class.java, intent).setup().get()

        // Kakao's account page, then the page granting e-mail and nickname, answer with the token
        sheet.viewModel.beginKakaoAuthentication(sheet)
        repeat(2) { StartSupport.settleUntil { UserApiClient.instance.completeLogin(OAuthToken("kakao-merge", "refresh"), null) } }
        StartSupport.settleUntil { main.supportFragmentManager.findFragmentByTag("WELCOME_BACK_ACCOUNT_MERGE") != null }
        StartSupport.settle()

        assertEquals(uid, UserManager.getLocalUser()?.uid)
        val dialog = main.supportFragmentManager.findFragmentByTag("WELCOME_BACK_ACCOUNT_MERGE") as DialogFragment
        assertTrue(dialog.dialog!!.isShowing)
    }
}
