/*
 * Wraps the screen content function as one untracked composable lambda instance under a fixed key.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import androidx.compose.runtime.internal.composableLambdaInstance

internal object LegalScreenLambdas {
    val screenContent = composableLambdaInstance(1324967254, block = ScreenContentLambda, tracked = false)
}
