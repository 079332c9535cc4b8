package com.brinetia.brinetia.view.activity.appeal

import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.brinetia.view.activity.user.MainActivity
import com.brinetia.brinetia.view.dialog.fraud.accountBanned.viewModel.ClearBlockedReasonLauncher
import com.brinetia.common.api.model.ResultWrapper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import unnamed.LoadResult

/**
 * A banned user (server stand-in: every request but the appeal gets the Fraud domain's 534) is
 * shown the banned dialog when ordering a reward, then sends an appeal from SubmitAppealActivity
 * (user/appeal), after which the appeal is in review on the server. Nothing built
 * links the two: the dialog that opens SubmitAppealActivity (AccountBannedDialogFragment's
 * BannedContent) stays out of the build, so the test does what its button does.
 */
class SubmitAppealTest : AppTest() {

    @Test
    fun aBannedUserIsShownTheBanAndItsAppealIsRecordedAndMarkedInReview() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        val user = StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java) as MainActivity
        // the account's e-mail, which the appeal screen shows and sends as the appeal's reason
        UserManager.getLocalUser()!!.also { it.email = "banned@example.com"; UserManager.setLocalUser(it) }

        // the ban shows on the next request that reports its errors: ordering a reward
        val rewards = runBlocking { RewardApi(app).fetchRewards() } as ResultWrapper.Success<List<Reward>>
        val intent = Intent(app, RewardDetails::class.java)
            .putExtra("com.brinetia.brinetia.REWARD_DETAILS", rewards.data!!.first { it.sku == "frame-gold" })
        val details = Robolectric.buildActivity(RewardDetails::class.java, intent).setup().get()
        StartSupport.settle()
        // banned from here on (before, the phone check RewardDetails starts on an IO thread would
        // meet the ban and open its error dialog on that thread)
        backend.banUser(user.uid, 534)
        details.viewRenderer.validateOrder(details, details.reward, details.orderButton, { details.onBackPressed() }, details::flag)
        StartSupport.settle()
        val banned = ShadowDialog.getLatestDialog()
        assertTrue(banned.isShowing)
        assertTrue(texts(banned.window!!.decorView).toString(),
            texts(banned.window!!.decorView).contains(app.getString(R.string.banned_dialog_title)))
        banned.dismiss()

        // what the ban dialog's appeal button does: the ban's code is kept, the appeal screen opens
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
