package com.brinetia.brinetia.view.activity.appeal

import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.ClearBlockedReasonLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import unnamed.LoadResult

/**
 * A banned user (server stand-in: every request but the appeal gets the Fraud domain's 534) sends an
 * appeal from SubmitAppealActivity (user/appeal), after which the appeal is in review on the server.
 * The ban dialog that opens this screen and keeps the ban's code is AccountBannedDialogTest's.
 */
class SubmitAppealTest : AppTest() {

    @Test
    fun aBannedUsersAppealIsRecordedAndMarkedInReview() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        val user = StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java) as MainActivity
        // the account's e-mail, which the appeal screen shows and sends as the appeal's reason
        UserManager.getLocalUser()!!.also { it.email = "banned@example.com"; UserManager.setLocalUser(it) }

        backend.banUser(user.uid, 534)

        // what the ban dialog leaves when its button opens the appeal screen: the ban's code kept
        ClearBlockedReasonLauncher.launch(534, app)
        val appeal = Robolectric.buildActivity(SubmitAppealActivity::class.java).setup().get()
        StartSupport.settle()
        assertEquals("banned@example.com", appeal.viewModel.userEmail.value)

        // an empty description is refused before anything is sent
        appeal.viewModel.submitAppeal(appeal, "")
        StartSupport.settle()
        assertEquals(LoadResult.ERROR, appeal.viewModel.submitState.value)
        assertNull(backend.appeal(user.uid))
        appeal.viewModel.resetResult()

        // the submit button's call, with the text typed
        appeal.viewModel.submitAppeal(appeal, "I never used an auto clicker")
        StartSupport.settle(3000)
        val sent = backend.appeal(user.uid)
        assertEquals("banned@example.com", sent.getString("reason"))
        assertEquals("I never used an auto clicker", sent.getString("description"))
        assertEquals(534, sent.getInt("blockedReason"))
        assertEquals(569, backend.banCode(user.uid)) // appeal in review
    }
}
