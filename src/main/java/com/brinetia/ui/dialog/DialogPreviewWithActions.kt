/*
 * Previews ImageDialog with every text argument filled: two labels, "Got it" and "No got it", plus
 * two trailing strings, while the three actions are the NoOpDismiss, NoOpCancel and NoOpClose
 * singletons.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlin.Unit

internal class DialogPreviewWithActions : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val groupHook = androidx.compose.runtime.ComposerKt.a_5
            // The trailing 115043766 and 0 are the same pair passed by the other two ImageDialog
            // previews in this package, so only the text and action arguments differ between them.
            DialogComposables.ImageDialog(
                "Preview dialog yay!",
                "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
                "Got it",
                "No got it",
                NoOpDismiss.instance,
                NoOpCancel.instance,
                NoOpClose.instance,
                "Not available in preview as well :(",
                "Not available in preview :(",
                composer,
                115043766, 0
            )
        }
        return Unit.INSTANCE
    }

    companion object {
        @JvmField
        val instance: DialogPreviewWithActions = DialogPreviewWithActions()
    }
}
