/*
 * Composable block that previews DialogComposables.ImageDialog with a title, a long multi-line
 * message and a single "OK" label; it passes null for the second label and both trailing strings,
 * and do-nothing singletons for the three actions.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlin.Unit

internal class DialogPreviewOkOnly : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The previous output is kept only when the masked flags equal 2 and the composer can
        // skip.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val groupHook = androidx.compose.runtime.ComposerKt.a_5
            DialogComposables.ImageDialog(
                "Preview dialog yay!",
                "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
                "OK",
                null,
                NoOpReset.instance,
                NoOpSave.instance,
                NoOpLoad.instance,
                null,null,
                composer,
                115043766, 0
            )
        }
        return Unit.INSTANCE
    }

    companion object {
        @JvmField
        val instance: DialogPreviewOkOnly = DialogPreviewOkOnly()
    }
}
