/*
 * Orders a reward for the local user and sends the result to the right screen or dialog.
 * validateOrder runs first: it handles a pending "email sent" flag, puts the order button into its
 * loading state, and either orders at once or refreshes the profile to learn whether email
 * validation is still needed. orderReward logs analytics and calls the reward API in the
 * application coroutine scope. On success it may detour to phone or face verification; otherwise
 * it updates currency and the stored local user, then hands off to customRewardSuccess or to the
 * delegated OrderSuccess methods.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.default_

import android.app.Activity
import android.content.Intent

import com.brinetia.common.api.model.ResultWrapper
import com.brinetia.common.app.ApplicationOverseer
import com.brinetia.common.model.models.game.LevelUpBundle
import com.brinetia.common.util.json.JSONParser
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.reward.RewardApi
import com.brinetia.brinetia.api.apis.user.UserApi
import com.brinetia.brinetia.api.model.BrinetiaHttpResponseHandler
import com.brinetia.brinetia.api.model.BrinetiaServerResponse
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.component.dialog.material.PredefinedDialogs
import com.brinetia.brinetia.model.models.game.LevelUp
import com.brinetia.brinetia.model.models.game.LevelUpList
import com.brinetia.brinetia.model.models.reward.CustomReward
import com.brinetia.brinetia.model.models.reward.ProfitReward
import com.brinetia.brinetia.model.models.reward.Reward
import com.brinetia.brinetia.model.models.user.User
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import com.brinetia.brinetia.model.singleton.loyalty.LoyaltyUnitsManager
import com.brinetia.brinetia.model.singleton.reward.PurchaseManager
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.AvatarManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.brinetia.util.storage.PrefUtils
import com.brinetia.brinetia.view.activity.fraud.FaceActivity
import com.brinetia.brinetia.view.activity.fraud.PhoneInputActivity
import com.brinetia.brinetia.view.activity.reward.ThankYouActivity
import com.brinetia.brinetia.view.dialog.error.BrinetiaErrorDialog
import com.brinetia.brinetia.view.dialog.user.VerifyEmailDialog
import com.brinetia.brinetia.viewModel.implementation.reward.regular.OrderSuccessRegularImpl
import com.brinetia.brinetia.viewModel.interfaces.reward.OrderSuccess
import com.brinetia.brinetia.viewModel.interfaces.reward.RepositoryInteractionLogic
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneViewModel

import kotlinx.coroutines.launch

import org.json.JSONObject

import kotlin.reflect.KMutableProperty0

/**
 * The OrderSuccess methods (goToOrderSuccessActivity, getOrderSuccessDialog) come from
 * successDelegate, which defaults to OrderSuccessRegularImpl, so the screen shown after non-custom
 * orders can be changed without touching the ordering flow.
 */
class RepositoryInteractionLogicImpl(private val successDelegate : OrderSuccess = OrderSuccessRegularImpl) : RepositoryInteractionLogic, OrderSuccess by successDelegate {

    /**
     * Picks one of three outcomes in order: a units reward gets a dialog with the server's "msg"
     * text; an avatar reward that added exactly one new avatar opens the level-up screen; anything
     * else opens ThankYouActivity.
     */
    override fun customRewardSuccess(json: JSONObject, activity: Activity, reward: Reward) {
        // Runs before any branching, so every gem-paying custom reward clears the
        // first-transaction state whichever outcome follows.
        if (reward.usesGems) LoyaltyUnitsManager.clearFirstTransactions()
        if (reward.isUnitsReward()) {
            val msg = JSONParser.parseJSONString(json, "msg")
            PredefinedDialogs.getSuccessDialog(activity)
                    .setTitle(activity.getString(R.string.order_completed))
                    .setDescription(msg)
                    .setPositiveText(activity.getString(R.string.awesome_confirm))
                    .show()
            // Stops units rewards from also opening the thank-you screen below.
            return
        }

        if (reward.avatarId.isNotEmpty()) {
            var intent: Intent?
            val oldAvatars = AvatarManager.getAvatars().map { it.getUrl() }
            AvatarManager.parseAvatars(json)
            val newAvatars = AvatarManager.getAvatars().map { it.getUrl() }
            if (newAvatars.size == oldAvatars.size + 1) {
                // If no new URL is found, an empty string is looked up, and a null avatar from
                // getAvatarByURL also falls through to the thank-you screen.
                val newAvatarURL = newAvatars.find { !oldAvatars.contains(it) }.orEmpty()
                AvatarManager.getAvatarByURL(newAvatarURL)?.let { avatar ->
                    intent = Intent(activity, LevelUp::class.java)
                    intent?.putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
                    val levelUps = LevelUpList()
                    levelUps.addBundle(LevelUpBundle(avatar.name, avatar.desc, avatar.getUrl()))
                    // The level-up screen gets one bundle built from the avatar's name,
                    // description and URL, plus the reward under the same extra key that
                    // ThankYouActivity uses.
                    intent?.putExtra("levelUps", levelUps)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                    // Returns so the thank-you screen is not started on top of the level-up
                    // screen.
                    return
                }
            }
        }

        val intent = Intent(activity, ThankYouActivity::class.java)
        intent.putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
    }

    override fun orderReward(
            activity: Activity,
            localUser: User,
            reward: Reward,
            orderButton: PressableButton,
            onBackPressed: () -> Unit
    ) {
        // Avatar orders are logged under their own category, and every other reward under the
        // other one.
        val analyticsCategory = if (reward.isAvatar) "REWARD_ORDER_AVATAR" else "REWARD_ORDER_TANGO"
        Analytics.logEvent(analyticsCategory, reward.getAnalyticsBundle())

        // The request runs in the application-wide scope rather than one tied to the activity,
        // which is why the button state is checked before acting on the response.
        ApplicationOverseer.applicationScope.launch {
            val result = RewardApi(activity).orderReward(reward)
            when (result) {
                is ResultWrapper.Success -> {
                    // If the button is no longer waiting, the whole response is ignored, including
                    // the user and currency update.
                    if (!orderButton.isWaiting()) return@launch
                    val verifyPhone = JSONParser.parseJSONBoolean(result.data, "verifyPhone")
                    val verifyFace = JSONParser.parseJSONBoolean(result.data, "verifyFace")
                    // When both flags are set, face verification wins. PhoneViewModel.complete is
                    // reset first so the verification flow starts from an incomplete state.
                    if (verifyPhone || verifyFace) {
                        PhoneViewModel.complete = false
                        RewardManager.orderedReward = reward // ordered again by the phone screen once the code is verified
                        val verifyClass = if (verifyFace) FaceActivity::class.java else PhoneInputActivity::class.java
                        activity.startActivity(Intent(activity, verifyClass))
                        activity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.nothing)
                        return@launch
                    }
                    // Loading is cleared only once the verification detour is ruled out.
                    orderButton.removeLoadDisableOnTest(true)
                    PurchaseManager.dirty = true

                    //Analytics
                    Analytics.logEvent("ORDER_SUCCESS", reward.getAnalyticsBundle())
                    // A response without a "user" object ends here, after the button has been
                    // reset and ORDER_SUCCESS has been logged, but without any success screen.
                    val json = JSONParser.parseJSONObject(result.data, "user") ?: return@launch

                    //Common success logic
                    val user = User(json)
                    // The currency view is drawn from the server's user, but only credits are
                    // copied into localUser before it is stored again.
                    ScreenUtils.updateCurrencyView(activity, user, reward.usesGems)
                    localUser.credits = user.credits
                    UserManager.setLocalUser(localUser)

                    //Specific success logic
                    if (reward is CustomReward) {
                        customRewardSuccess(result.data!!, activity, reward)
                        return@launch
                    }
                    if (reward is ProfitReward) RewardManager.setProfitRewardPurchased(reward)
                    // When the delegate returns false, the order-success dialog is shown as the
                    // fallback.
                    if (!goToOrderSuccessActivity(activity, reward)) {
                        getOrderSuccessDialog(activity, reward, localUser, result.data!!, onBackPressed).show()
                    }
                }
                else -> {
                    // Any non-success result resets the button and shows the API error.
                    orderButton.removeLoadDisableOnTest(true)
                    BrinetiaErrorDialog.showApiError(activity, result)
                }
            }
        }
    }

    /**
     * Depending on the type of reward, the purchase will either be directly validated or require a security check.
     * This method is responsible for notifying the user of this and initiating the purchase.
     */
    override fun validateOrder(
            activity: Activity,
            reward: Reward,
            orderButton: PressableButton,
            onBackPressed: () -> Unit,
            emailSent: KMutableProperty0<Boolean>
    ) {
        // emailSent is a property supplied by the caller. When it is true, a verification email
        // was sent earlier, so this press only repeats the confirmation and clears the flag
        // without ordering.
        if (emailSent.get()) {
            emailSent.set(false)
            VerifyEmailDialog.showEmailSentSuccess(activity)
            return
        }
        orderButton.addLoadDisableOnTest()
        orderButton.showLoad()
        val user = UserManager.localUser() ?: return

        //Order if no validation needed
        if (reward.isAvatar || !user.needsEmailValidation || reward is CustomReward) {
            orderReward(activity, user, reward, orderButton, onBackPressed)
            return
        }

        //Update user if was not aware of email validation requirement and invalid email
        UserApi(activity).profileStats(object : BrinetiaHttpResponseHandler() {
            override fun onSuccess(response: BrinetiaServerResponse) {
                super.onSuccess(response)
                // A missing "user" object becomes an empty JSONObject, so User is still built from
                // it.
                val userObject = JSONParser.parseJSONObject(response.data, "user") ?: JSONObject()
                val updatedUser = User(userObject)
                user.email = updatedUser.email
                user.needsEmailValidation = updatedUser.needsEmailValidation
                UserManager.setLocalUser(user)

                //Order if email validation is not required
                if (!user.needsEmailValidation) {
                    orderReward(activity, user, reward, orderButton, onBackPressed)
                    return
                }

                //Ask for email validation
                orderButton.removeLoadDisableOnTest(true)
                // The reward's sku is saved in preferences while email validation is pending.
                PrefUtils.saveString("email_validation_pending_for_reward", reward.sku)
                // The dialog callback sets emailSent, so the next validateOrder call takes the
                // early branch instead of ordering.
                VerifyEmailDialog(activity, user.email, user.invalidEmail, {
                    emailSent.set(true)
                    VerifyEmailDialog.showEmailSentSuccess(activity)
                }).show()
            }

            // The failure path resets the button and shows the server's error domain, message and
            // code.
            override fun onFailure(errorDomain: String, errorMessage: String, errCode: Int) {
                orderButton.removeLoadDisableOnTest(true)
                BrinetiaErrorDialog.createBrinetiaErrorDialog(activity, errorDomain, errorMessage, errCode)
            }
        })
    }

}
