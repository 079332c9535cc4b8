/*
 * Runs the reward ordering flow behind the order button; all other OrderDelegate members are
 * forwarded to the wrapped delegate. onOrderButtonClick marks the button as ordering. For
 * non-avatar rewards whose user needs email validation, it fetches the profile through
 * OrderResponseCallback; otherwise it calls launchOrder directly. launchOrder logs an event, then
 * sends RewardOrderRequest in a coroutine on AppScope and routes the result. The result can lead
 * to a face or phone verification screen. For avatar rewards it can also lead to a completion
 * dialog, a level-up screen or a thank-you screen, and for other rewards to the delegate's order
 * dialog. The flow reads and writes the button's isOrderInProgress flag, UserManager's local user
 * and RewardManager.needsRefresh.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.default_

import android.app.Activity
import android.content.Intent
import com.brinetia.brinetia.R
import com.brinetia.brinetia.api.apis.user.UserProfileApi
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.models.game.LevelUp
import com.brinetia.brinetia.model.singleton.reward.RewardManager
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.activity.fraud.FaceActivity
import com.brinetia.brinetia.view.activity.fraud.PhoneInputActivity
import com.brinetia.brinetia.view.activity.reward.ThankYouActivity
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.view.dialog.user.VerifyEmailDialog
import com.brinetia.brinetia.viewModel.viewModels.fraud.PhoneVerificationViewModel
import kotlinx.coroutines.launch
import org.json.JSONObject
import unnamed.AccessibilityState
import com.brinetia.brinetia.model.singleton.analytics.Analytics
import unnamed.ApiResult
import unnamed.AppScope
import unnamed.AvatarReward
import androidx.activity.OnBackPressedCallback
import unnamed.CachedReward
import unnamed.DialogFactory
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.JsonUtils
import androidx.annotation.Keep
import unnamed.LevelUpData
import unnamed.LevelUpManager
import unnamed.LevelUps
import com.brinetia.brinetia.model.models.user.User
import unnamed.OrderDelegate
import unnamed.OrderHandler
import unnamed.PendingOrders
import unnamed.ResultHolder
import com.brinetia.brinetia.model.models.reward.Reward
import unnamed.RewardCache
import unnamed.RewardOrderRequest

@Keep
class RewardOrderHandler(val delegate: OrderDelegate) :
    OrderDelegate by delegate,
    OrderHandler {

    fun launchOrder(
        activity: Activity,
        localUser: User,
        reward: Reward,
        orderButton: PressableButton,
        onBackPressed: OnBackPressedCallback
    ) {
        // Avatar rewards and all other rewards are logged under different event names, with the
        // same reward bundle.
        Analytics.logEvent(if (reward.isAvatarReward()) "REWARD_ORDER_AVATAR" else "REWARD_ORDER_TANGO", reward.getAnalyticsBundle())

        AppScope.launch {

            // The order call suspends inside the coroutine; any result other than
            // ApiResult.Success goes to the error branch at the end.
            when (
                val orderResponse = RewardOrderRequest(activity).order(reward)
            ) {
                is ApiResult.Success -> {
                    // If the button no longer shows an order in progress, the response is dropped
                    // and no screen opens.
                    if (!orderButton.isOrderInProgress) {
                        return@launch
                    }

                    // The cast assumes a successful order carries a JSONObject; any other type
                    // throws ClassCastException inside the coroutine.
                    val data = orderResponse.data as JSONObject
                    val orderNeedsVerify = JsonUtils.getBoolean("verifyPhone", data)
                    val requiresFaceVerification = JsonUtils.getBoolean("verifyFace", data)

                    // Face verification wins when both flags are set: verifyPhone and verifyFace
                    // both true opens FaceActivity, and verifyPhone alone opens
                    // PhoneInputActivity. Credits and dialogs are not handled in this branch.
                    if (orderNeedsVerify || requiresFaceVerification) {
                        PhoneVerificationViewModel.verificationDone = false
                        activity.startActivity(
                            Intent(
                                activity,
                                if (requiresFaceVerification) FaceActivity::class.java else PhoneInputActivity::class.java
                            )
                        )
                        activity.overridePendingTransition(
                            R.anim.slide_from_bottom,
                            R.anim.nothing
                        )
                    } else {
                        if (!AccessibilityState.instance.isEnabled()) {
                            orderButton.setLoading(true)
                        }
                        // flag the reward list for a refresh
                        RewardManager.needsRefresh = true
                        data.let {

                            Analytics.logEvent("ORDER_SUCCESS", reward.getAnalyticsBundle())

                            // Without a user object, the coroutine ends here, after ORDER_SUCCESS
                            // is logged and needsRefresh is set, with the units view and the local
                            // user unchanged.
                            val newUserJson = JsonUtils.getJsonObject("user", it) ?: return@launch

                            val newUser = User(newUserJson)

                            ScreenUtils.updateUnitsView(
                                activity,
                                newUser,
                                reward.isPayPal()
                            )
                            // Only credits are taken from the response user before the local user
                            // is stored back through UserManager.
                            localUser.credits = newUser.credits
                            UserManager.setLocalUser(localUser)

                            if (reward is AvatarReward) {
                                if (reward.isPayPal()) {
                                    // For avatar rewards where isPayPal holds, the PendingOrders
                                    // list is emptied.
                                    PendingOrders.orders.clear()
                                }

                                // An avatar reward ends in one of three ways: the completion
                                // dialog with the response's msg, a level-up screen, or the
                                // thank-you screen.
                                if (reward.showsOrderCompletedDialog()) {
                                    val msg = JsonUtils.getString(it, "msg")
                                    val dialog = DialogFactory.create(activity)
                                    with(dialog) {
                                        a_7 = activity.getString(R.string.order_completed)
                                        b_4 = msg
                                        c =
                                            activity.getString(R.string.awesome_confirm)
                                        a()
                                    }
                                } else {
                                    // show a level up screen or a thank you screen
                                    val hasNewAvatar = reward.getAvatar().isNotEmpty()

                                    if (hasNewAvatar) {
                                        // Level ids are captured before and after
                                        // LevelUpManager.record reads the response, so the new
                                        // level can be found by difference.
                                        val levelsBefore = LevelUpManager.levels.map { it.id }
                                        LevelUpManager.record(it)
                                        val levels = LevelUpManager.levels.map { it.id }

                                        // exactly one new level means the order granted a level up
                                        if (levels.size == levelsBefore.size + 1) {
                                            // Example: ids [a, b] before and [a, b, c] after give
                                            // newId c. If the count changed by anything other than
                                            // one, no level-up screen is shown.
                                            val newId = levels.firstOrNull {
                                                it !in levelsBefore
                                            } ?: ""
                                            LevelUpManager.levels.firstOrNull {
                                                it.id == newId
                                            }?.let { level ->
                                                val intent =
                                                    Intent(activity, LevelUp::class.java).apply {
                                                        this.putExtra(
                                                            "com.brinetia.brinetia.REWARD_DETAILS",
                                                            reward
                                                        )
                                                        // The level-up screen receives the reward and a
                                                        // LevelUps holding only the new level's number,
                                                        // bonus and id.
                                                        val lvlUps = LevelUps()
                                                        lvlUps.add(
                                                            LevelUpData(
                                                                level.levelNumber,
                                                                level.bonus,
                                                                level.id
                                                            )
                                                        )
                                                        this.putExtra("levelUps", lvlUps)
                                                    }
                                                activity.startActivity(intent)
                                                activity.overridePendingTransition(
                                                    R.anim.slide_from_bottom,
                                                    R.anim.nothing
                                                )
                                                // Returning here keeps the thank-you screen below
                                                // from also opening.
                                                return@launch
                                            }
                                        }
                                    }

                                    // Reached when the avatar string is empty, when the level
                                    // count did not grow by exactly one, or when no level matches
                                    // the new id.
                                    Intent(
                                        activity,
                                        ThankYouActivity::class.java
                                    ).apply {
                                        putExtra("com.brinetia.brinetia.REWARD_DETAILS", reward)
                                    }.also { intent ->
                                        activity.startActivity(intent)
                                        activity.overridePendingTransition(
                                            R.anim.slide_from_bottom,
                                            R.anim.nothing
                                        )
                                    }
                                }
                            } else {
                                // For non-avatar rewards, the cached entry with the same id, if
                                // one exists, is invalidated.
                                if (reward is CachedReward) {
                                    RewardCache.rewards
                                        .firstOrNull { it.id == reward.id }
                                        ?.invalidate()
                                }

                                // shouldSkipDialog and buildOrderDialog come from the delegate
                                // through interface delegation; the dialog receives the whole
                                // response JSON.
                                if (!shouldSkipDialog(
                                        activity,
                                        reward
                                    )
                                ) {
                                    buildOrderDialog(
                                        activity,
                                        reward,
                                        localUser,
                                        it,
                                        onBackPressed
                                    ).a()
                                }
                            }
                        }
                    }
                }

                else -> {
                    // The whole non-success result is passed to handleRedirectError.
                    if (!AccessibilityState.instance.isEnabled()) {
                        orderButton.setLoading(true)
                    }
                    ErrorDialog.factory.handleRedirectError(
                        activity,
                        orderResponse
                    )
                }
            }
        }
    }

    /*
    ---------------------------------------------------------------------------------------------------
    interface implementations
    ---------------------------------------------------------------------------------------------------
     */

    override fun onOrderButtonClick(
        activity: Activity,
        newReward: Reward,
        orderButton: PressableButton,
        onBackPress: OnBackPressedCallback,
        needsEmailValidation: ResultHolder<Boolean>
    ) {
        // A true holder means OrderResponseCallback's verification dialog set it. Resetting it to
        // false means only one press is consumed this way, and the following press orders
        // normally.
        if (needsEmailValidation.get()) {
            // this result holder will trigger when closing the verification dialog. We don't
            // want to start another order flow if the user clicks somewhere else on the page.
            needsEmailValidation.set(false)
            VerifyEmailDialog.showEmailSentSuccess(activity)
            return
        }
        // Set before any request is made, because launchOrder's success branch drops the response
        // once this flag is cleared.
        orderButton.isOrderInProgress = true
        if (!AccessibilityState.instance.isEnabled()) {
            // pendingRefresh is set only while accessibility is off, matching the setLoading calls
            // elsewhere that are also skipped in that mode.
            orderButton.pendingRefresh = true
        }
        orderButton.refresh()
        // With no local user nothing more happens, although the button is already marked as
        // ordering.
        UserManager.getLocalUser()?.also { localUser ->
            if (!newReward.isAvatarReward() && localUser.isNeedsEmailValidation() && newReward !is AvatarReward) {
                // The profile is fetched first so OrderResponseCallback can check the server's
                // current validation state; that callback calls launchOrder itself once validation
                // is no longer needed.
                UserProfileApi(activity).fetchUserProfile(
                    OrderResponseCallback(
                        orderButton,
                        localUser,
                        this,
                        activity,
                        newReward,
                        onBackPress,
                        needsEmailValidation
                    )
                )
            } else {
                launchOrder(activity, localUser, newReward, orderButton, onBackPress)
            }
        }
    }
}
