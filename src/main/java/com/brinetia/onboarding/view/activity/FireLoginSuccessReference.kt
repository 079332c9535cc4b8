/*
 * Wraps the sheet's static fireLoginSuccess trigger as a function object that takes no arguments.
 */
package com.brinetia.onboarding.view.activity

internal class FireLoginSuccessReference: Function0<Unit> {
    override fun invoke() {
        SignupBottomSheetActivity.fireLoginSuccess()
    }

}
