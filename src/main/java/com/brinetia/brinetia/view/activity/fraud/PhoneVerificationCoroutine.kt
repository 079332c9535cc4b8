/*
 * Suspends while the view model checks the code in the input. Only after that returns does it pass
 * fraudWarningErrors to the button's updateEnabled.
 */
package com.brinetia.brinetia.view.activity.fraud

import com.brinetia.brinetia.component.controller.button.PressableButton
import com.brinetia.brinetia.view.views.fraud.VerificationCodeInput

internal suspend fun PhoneVerificationCoroutine(activity: PhoneVerificationActivity, v: VerificationCodeInput, btn: PressableButton) {
    activity.viewModel().verifyPhoneCode(activity, v.code)
    activity.viewModel().fraudWarningErrors.also { btn.updateEnabled(it) }
}
