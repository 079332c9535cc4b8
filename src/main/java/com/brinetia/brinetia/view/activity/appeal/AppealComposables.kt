/*
 * Holds one shared composable lambda, created once with the object, that wraps
 * AppealErrorDialogLambda under a fixed key.
 */
package com.brinetia.brinetia.view.activity.appeal

import androidx.compose.runtime.internal.ComposableLambda
import unnamed.ComposableLambdaUtils

object AppealComposables {
    val appealErrorDialogLambda: ComposableLambda = ComposableLambdaUtils.createComposableLambda(
        -529788019,
        AppealErrorDialogLambda,
        false
    )
}
