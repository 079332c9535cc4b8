/*
 * Continues a reward order after a fresh user profile is fetched, for users who still need email
 * validation. On success it copies the server's email and validation flag onto the local user,
 * stores that user through UserManager, and then either hands off to
 * RewardOrderHandler.launchOrder or opens a VerifyEmailDialog. On error it shows a dynamic error
 * dialog. When the dialog's callback runs, it sets the shared ResultHolder to true, so the next
 * order-button press shows the email-sent message instead of ordering.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.default_

import android.app.Activity
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.UserManager
import com.brinetia.brinetia.view.dialog.error.ErrorDialog
import com.brinetia.brinetia.view.dialog.user.VerifyEmailDialog
import org.json.JSONObject
import unnamed.AccessibilityState
import unnamed.ApiCallback
import unnamed.ApiResponse
import androidx.activity.OnBackPressedCallback
import unnamed.EventTracker
import unnamed.JsonUtils
import com.brinetia.brinetia.model.models.user.User
import unnamed.ResultHolder
import com.brinetia.brinetia.model.models.reward.Reward

/**
 * The constructor holds all the context launchOrder needs, so the order can resume once the
 * profile response arrives.
 */
class OrderResponseCallback(
    private val orderButton: PressableButton,
    private val localUser: User,
    private val orderHandler: RewardOrderHandler,
    private val activity: Activity,
    private val reward: Reward,
    private val onBackPressed: OnBackPressedCallback,
    private val resultHolder: ResultHolder<Boolean>
) : ApiCallback() {

    override fun onSuccess(apiResponse: ApiResponse) {
        if (!AccessibilityState.instance.isEnabled()) {
            orderButton.setLoading(true)
        }
        // A response without a user object falls back to an empty JSONObject, so a User is still
        // built.
        val responseUserJson = JsonUtils.getJsonObject("user", apiResponse.data) ?: JSONObject()
        val responseUser = User(responseUserJson)

        // Only the email and the validation flag are copied; the rest of the local user, such as
        // credits, stays as it was.
        localUser.setEmail(responseUser.getEmail())
        (localUser.setNeedsEmailValidation(responseUser.isNeedsEmailValidation()))
        UserManager.setLocalUser(localUser)

        // When the fresh profile no longer requires validation, the order continues at once with
        // the updated local user.
        if (!localUser.isNeedsEmailValidation()) {
            orderHandler.launchOrder(
                activity,
                localUser,
                reward,
                orderButton,
                onBackPressed
            )
            return
        }

        EventTracker.trackEvent(
            "email_validation_pending_for_reward",
            reward.getEventLabel()
        )

        val dialog = VerifyEmailDialog(
            activity = activity,
            email = localUser.getEmail(),
            isInvalidEmail = localUser.isInvalidEmail()
        ) {
            // Setting the holder makes the next button press show the email-sent message rather
            // than start an order.
            resultHolder.set(true)
            VerifyEmailDialog.showEmailSentSuccess(activity)
        }
        dialog.show()
    }

    override fun onError(code: Int, errorDomain: String, errorMessage: String) {
        if (!AccessibilityState.instance.isEnabled()) {
            orderButton.setLoading(true)
        }
        ErrorDialog.factory.handleDynamicError(
            activity,
            errorDomain,
            errorMessage,
            code
        )
    }
}
