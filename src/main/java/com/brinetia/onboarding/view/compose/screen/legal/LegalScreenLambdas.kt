package com.brinetia.onboarding.view.compose.screen.legal

import unnamed.wr2

internal object LegalScreenLambdas {
    /**
     * Lambda held in a composable wrapper under a fixed key so recompositions reuse the same
     * instance.
     */
    val screenContent = wr2.c(1324967254, ScreenContentLambda, false)
}
