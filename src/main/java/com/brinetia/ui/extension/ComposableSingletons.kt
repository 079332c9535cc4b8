/*
 * Holds two stable composable lambda instances whose bodies emit no UI and only skip their group
 * when the composer allows it.
 */
package com.brinetia.ui.extension

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer

/**
 * Composable lambda instances of this package; both lambdas emit nothing.
 */
object ComposableSingletons {
    val placeholderContent: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(
        -1134150841,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                // Skips only when the masked change flags equal 2 and the composer is skipping:
                // changed = 2 masks to 2 and skips, while changed = 3 masks to 3 and runs the
                // empty body.
                composer.skipToGroupEnd()
            }
        },
        tracked = false
    )
    val loadingContent: androidx.compose.runtime.internal.ComposableLambda = composableLambdaInstance(
        1281280125,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        },
        tracked = false
    )
}
