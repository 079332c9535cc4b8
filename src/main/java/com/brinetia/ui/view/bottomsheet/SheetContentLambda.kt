/*
 * Composable body that shows nothing and only reads ComposerKt.a_5 when Compose does not skip it.
 */
package com.brinetia.ui.view.bottomsheet

import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.Unit

internal object SheetContentLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int): Unit {
        // Skips only when the masked changed bits equal 0b0010 and the composer is skipping;
        // otherwise it runs.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            ComposerKt.a_5
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
