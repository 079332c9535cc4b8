package com.brinetia.onboarding.view.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.brinetia.onboarding.viewModel.SignupViewModel
import androidx.annotation.Keep
import unnamed.logAnalyticsEvent

@Keep
internal class SignupBottomSheetActivity: ComponentActivity() {
    /**
     * These callbacks outlive any single instance. onDestroy and fireLoginSuccess both reset them
     * to no-ops.
     */
    companion object {
        var onSignupComplete: () -> Unit = NoOpSignupComplete
        var onLoginSuccess: () -> Unit = NoOpLoginSuccess
        var sourceContext: String? = null

        /**
         * Runs the login callback, then swaps both callbacks for no-ops, so a repeated call does
         * nothing.
         */
        fun fireLoginSuccess() {
            onLoginSuccess()
            onSignupComplete = NoOpSignupComplete
            onLoginSuccess = NoOpDismiss
        }

        /** Runs the signup callback (the caller's action), then swaps both callbacks for no-ops. */
        fun fireSignupComplete() {
            onSignupComplete()
            onSignupComplete = NoOpSignupComplete
            onLoginSuccess = NoOpDismiss
        }
    }

    /*
     * NoOp callbacks
     */
    private object NoOpSignupComplete: () -> Unit { override fun invoke() {} }
    private object NoOpLoginSuccess: () -> Unit { override fun invoke() {} }

    val viewModel: SignupViewModel by viewModels()

    private var ownSignupComplete: (() -> Unit)? = null
    private var ownLoginSuccess: (() -> Unit)? = null

    /*
     * Lifecycle
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ownSignupComplete = onSignupComplete
        ownLoginSuccess = onLoginSuccess

        logAnalyticsEvent(applicationContext, "GUEST_BOTTOM_SHEET_SHOWN", null)

        // a lambda, as the compiled form passes: the content class alone has no Function2 bridge
        setContent { SignupSheetContent(this).invoke() }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dropping this sheet's own callbacks on final destroy keeps them from firing after the
        // sheet is gone.
        if (!isChangingConfigurations) {
            if (onSignupComplete === ownSignupComplete) onSignupComplete = NoOpSignupComplete
            if (onLoginSuccess === ownLoginSuccess) onLoginSuccess = NoOpLoginSuccess
        }
    }
}
