package com.brinetia.brinetia.view.dialog.fraud.accountBanned

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.start.AppTest
import com.brinetia.brinetia.start.StartSupport
import com.brinetia.brinetia.start.StartSupport.text
import com.brinetia.brinetia.start.StoredUser
import com.brinetia.brinetia.view.activity.appeal.SubmitAppealActivity
import com.brinetia.brinetia.view.activity.reward.RewardDetails
import com.brinetia.brinetia.view.activity.signUp.LaunchActivity
import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.util.storage.DataStorePrefs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A banned user (server stand-in: requests get the Fraud domain's 534) who orders a reward is shown
 * the account-banned dialog, and its button opens the appeal form with the ban's code kept for the
 * appeal.
 */
class AccountBannedDialogTest : AppTest() {

    @Test
    fun aBannedUserIsShownTheBanAndItsButtonOpensTheAppealForm() {
        val app = RuntimeEnvironment.getApplication()
        val backend = StartSupport.server.backend()
        val user = StoredUser.complete()
        StartSupport.follow(LaunchActivity::class.java)
        runBlocking { DataStorePrefs.deleteSuspend(app, "blocked_reason_key") }
        val rewards = runBlocking { RewardApi(app).fetchRewards() } as ResultWrapper.Success<List<Reward>>
        val intent = Intent(app, RewardDetails::class.java)
            .putExtra("com.brinetia.brinetia.REWARD_DETAILS", rewards.data!!.first { it.sku == "frame-gold" })
        val details = Robolectric.buildActivity(RewardDetails::class.java, intent).setup().get()
        StartSupport.settle()

        // banned from here on: ordering the reward meets the ban
        backend.banUser(user.uid, 534)
        details.viewRenderer.validateOrder(details, details.reward, details.orderButton, { details.onBackPressed() }, details::flag)
        StartSupport.settle()
        val dialog = details.supportFragmentManager.fragments.filterIsInstance<AccountBannedComposeDialog>().single()
        val shown = StartSupport.shownNodes(dialog.dialog!!.window!!.decorView)
        assertTrue(shown.map { it.text() }.toString(), shown.any { it.text().contains(app.getString(R.string.frozen_account_dialog_title)) })

        // its button opens the appeal form, which sends the ban's code with the appeal
        shown.first { it.text().contains(app.getString(R.string.frozen_account_dialog_positive_button)) && SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
        StartSupport.settle()
        assertEquals(SubmitAppealActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
        assertEquals(534, runBlocking { DataStorePrefs.getIntSuspend(app, "blocked_reason_key") })
    }
}
