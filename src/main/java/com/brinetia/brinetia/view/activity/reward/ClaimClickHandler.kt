package com.brinetia.brinetia.view.activity.reward

import android.view.View
import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.model.singleton.user.UserManager

internal class ClaimClickHandler(
    private val button: PressableButton,
    private val details: RewardDetails
) : (View) -> Unit{
    override fun invoke(view: View) {
        val context = button.context
        // Redemption starts only after the onboarding check and then the balance check call their
        // callbacks. The lambda passed to validateOrder closes the details screen.
        UserManager.checkOnboardingThen(context) {
            details.viewRenderer.showConfirmOrder(details, { details.viewRenderer.balance }) {
                details.viewRenderer.validateOrder(
                    details,
                    details.reward,
                    details.orderButton,
                    { details.onBackPressed() },
                    details::flag,
                )
            }
        }
    }

}
