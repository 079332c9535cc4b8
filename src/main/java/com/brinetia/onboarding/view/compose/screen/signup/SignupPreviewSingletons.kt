package com.brinetia.onboarding.view.compose.screen.signup

import unnamed.wr2

/**
 * Holds the preview lambda once for reuse.
 */
object SignupPreviewSingletons {
    @JvmField
    var previewLambda = wr2.c(
        -1260968547, SignupPreviewLambda.INSTANCE, false
    )
}
