/*
 * Holds two cached composable lambdas. One draws the text "Yes" in the primarySurface color of
 * MaterialTheme.a inside a row. The other uses that lambda as the content of an OutlinedButton
 * sized 80 by 40 with an empty click handler. Each body skips itself when its changed bits allow
 * it and the composer is skipping.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.size
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.ui.view.text.StyledText
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.material.MaterialTheme
import androidx.compose.material.primarySurface
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.Composer

object ButtonComposables2 {
    val yesButtonLambda = composableLambdaInstance(
        -497655271,
        block = { _: RowScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 0x10 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                StyledText(AnnotatedString("Yes"), null, MaterialTheme.a(composer).primarySurface, 0, false, composer, 0, 26)
            }
        },
        tracked = false
    )

    val previewButtonLambda = composableLambdaInstance(
        791243692,
        block = { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                OutlinedButton(Modifier.size(80f, 40f), null, null, {}, yesButtonLambda, composer, 27654, 6)
            }
        },
        tracked = false
    )
}
