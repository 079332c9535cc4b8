/*
 * Wraps the two consent content functions as untracked composable lambda instances, each under its
 * own fixed key, created once with this object.
 */
package com.brinetia.onboarding.view.compose.screen.legal

import androidx.compose.runtime.internal.composableLambdaInstance

internal object LegalContentLambdas {
    val consentContent = composableLambdaInstance(2089853535, block = ConsentContentLambda, tracked = false)
    val consentEmptyContent = composableLambdaInstance(733162880, block = ConsentEmptyLambda, tracked = false)
}
