/*
 * Wraps the enabled and disabled dialog content functions as untracked composable lambda instances
 * with fixed keys, built once with this object.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import androidx.compose.runtime.internal.composableLambdaInstance

internal object LegalDialogLambdas {
    val dialogEnabledContent = composableLambdaInstance(-2006737793, block = DialogEnabledLambda, tracked = false)
    val dialogDisabledContent = composableLambdaInstance(-224092576, block = DialogDisabledLambda, tracked = false)
}
