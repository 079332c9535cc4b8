/*
 * Holds a cached composable lambda that emits nothing. It only skips to the group end when its
 * changed bits allow it and the composer is skipping.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer

object PlaceholderComposables {
    val placeholderLambda = composableLambdaInstance(
        1262896508,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        tracked = false
    )
}
