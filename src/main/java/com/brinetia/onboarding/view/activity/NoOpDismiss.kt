/*
 * A shared callback that takes no arguments and does nothing.
 */
package com.brinetia.onboarding.view.activity

/**
 * fireLoginSuccess and fireSignupComplete set onLoginSuccess to this object after running a
 * callback.
 */
internal object NoOpDismiss: () -> Unit { override fun invoke() {} }
