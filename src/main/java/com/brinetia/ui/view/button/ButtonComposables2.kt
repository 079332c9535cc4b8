package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.AnnotatedString as c
import com.brinetia.ui.view.text.StyledText
import androidx.compose.foundation.layout.RowScope as nif
import androidx.compose.ui.Modifier as rhb
import androidx.compose.material.MaterialTheme as tya
import androidx.compose.material.primarySurface
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer as xs2

/**
 * Holds composable lambdas built once with fixed keys, so each is created a single time and reused
 * across recompositions.
 */
object ButtonComposables2 {
    val yesButtonLambda = composableLambdaInstance(
        -497655271,
        block = { _: nif, composer: xs2, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                StyledText(c("Yes"), null, tya.a(composer).primarySurface, 0, false, composer, 0, 26)
            }
        },
        tracked = false
    )

    val previewButtonLambda = composableLambdaInstance(
        791243692,
        block = { composer: xs2, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Preview of an 80 by 40 outlined button whose content is the "Yes" text lambda
                // above.
                OutlinedButton(rhb.size(80f, 40f), null, null, {}, yesButtonLambda, composer, 27654, 6)
            }
        },
        tracked = false
    )
}
