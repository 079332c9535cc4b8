/*
 * Draws DialogHeaders.CloseHeader with the fixed title "Title", passing 0 as its changed flags;
 * its single instance is wrapped by SlotPreviews.titleSlotPreview.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlin.Unit

internal class TitleSlotPreviewContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // This block uses the same skip rule as the other preview blocks in this package.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val groupHook = androidx.compose.runtime.ComposerKt.a_5
            DialogHeaders.CloseHeader(androidx.compose.ui.text.AnnotatedString("Title", null, 6), composer, 0)
        }
        return Unit.INSTANCE
    }

    companion object {
        @JvmField
        val instance: TitleSlotPreviewContent = TitleSlotPreviewContent()
    }
}
