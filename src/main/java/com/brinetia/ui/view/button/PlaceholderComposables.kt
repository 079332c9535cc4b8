package com.brinetia.ui.view.button

import unnamed.wr2
import androidx.compose.runtime.Composer as xs2

object PlaceholderComposables {
    /**
     * Draws nothing; it only takes part in the skip check, so it can fill a required content slot.
     */
    val placeholderLambda = wr2.c(
        1262896508,
        { composer: xs2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.A()) {
                composer.p()
            }
        },
        false
    )
}
