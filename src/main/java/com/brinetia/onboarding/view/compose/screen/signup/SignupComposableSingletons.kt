package com.brinetia.onboarding.view.compose.screen.signup

import unnamed.wr2

/**
 * Holds the lambda for one carousel item once, so every use shares the same instance instead of
 * allocating on each recomposition.
 */
object SignupComposableSingletons {
    @JvmField
    var signupItem = wr2.c(
        -397857965, SignupItemLambda.INSTANCE,
        false
    )
}
