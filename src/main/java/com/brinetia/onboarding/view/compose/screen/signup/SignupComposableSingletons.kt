/*
 * Holds one shared composable lambda, built once around SignupItemLambda.INSTANCE, for callers to
 * reuse.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.internal.composableLambdaInstance

object SignupComposableSingletons {
    @JvmField
    var signupItem = composableLambdaInstance(
        -397857965, block = SignupItemLambda.INSTANCE,
        tracked = false
    )
}
