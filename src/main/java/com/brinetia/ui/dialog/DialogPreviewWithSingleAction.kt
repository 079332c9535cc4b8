/*
 * Previews ImageDialog with the same title, message and two labels as DialogPreviewWithActions,
 * but with null for both trailing strings and NoOpSkip, NoOpOpen and NoOpShow as the actions.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlin.Unit

internal class DialogPreviewWithSingleAction : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // When the masked flags equal 2 and the composer is skipping, nothing is drawn again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val groupHook = androidx.compose.runtime.ComposerKt.a_5
            DialogComposables.ImageDialog(
                "Preview dialog yay!",
                "This is a test dialog. I need to see how this will look with multiple lines, so I'll add some more text to this preview, just like this.",
                "Got it",
                "No got it",
                NoOpSkip.instance,
                NoOpOpen.instance,
                NoOpShow.instance,
                null,null,
                composer,
                115043766, 0
            )
        }
        return Unit.INSTANCE
    }

    companion object {
        /**
         * DialogPreviews.previewWithSingleAction wraps this one shared instance.
         */
        @JvmField
        val instance: DialogPreviewWithSingleAction = DialogPreviewWithSingleAction()
    }
}
