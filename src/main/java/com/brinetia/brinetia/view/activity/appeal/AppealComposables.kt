package com.brinetia.brinetia.view.activity.appeal

import androidx.compose.runtime.internal.ComposableLambda as s
import unnamed.ComposableLambdaUtils

object AppealComposables {
    /**
     * Kept in an object so every composition reuses the same lambda instance.
     */
    val appealErrorDialogLambda: s = ComposableLambdaUtils.createComposableLambda(
        -529788019,
        AppealErrorDialogLambda,
        false
    )
}
