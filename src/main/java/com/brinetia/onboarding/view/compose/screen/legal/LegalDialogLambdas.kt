package com.brinetia.onboarding.view.compose.screen.legal

import unnamed.wr2

internal object LegalDialogLambdas {
    /**
     * Two wrappers that differ only in the flag passed to the consent content.
     */
    val dialogEnabledContent = wr2.c(-2006737793, DialogEnabledLambda, false)
    val dialogDisabledContent = wr2.c(-224092576, DialogDisabledLambda, false)
}
