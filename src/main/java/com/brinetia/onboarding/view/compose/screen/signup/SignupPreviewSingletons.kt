/*
 * Holds one shared composable lambda wrapping SignupPreviewLambda.INSTANCE, created once and
 * reused by callers.
 */
package com.brinetia.onboarding.view.compose.screen.signup

import androidx.compose.runtime.internal.composableLambdaInstance

object SignupPreviewSingletons {
    @JvmField
    var previewLambda = composableLambdaInstance(
        -1260968547, block = SignupPreviewLambda.INSTANCE, tracked = false
    )
}
