package com.brinetia.ui.extension

import unnamed.wr2
import androidx.compose.runtime.Composer as xs2

/**
 * Composable lambda instances of this package; both lambdas emit nothing.
 */
object ComposableSingletons {
    val placeholderContent: androidx.compose.runtime.internal.s = wr2.c(
        -1134150841,
        { composer: xs2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.A()) {
                composer.p()
            }
        },
        false
    )
    val loadingContent: androidx.compose.runtime.internal.s = wr2.c(
        1281280125,
        { composer: xs2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.A()) {
                composer.p()
            }
        },
        false
    )
}
