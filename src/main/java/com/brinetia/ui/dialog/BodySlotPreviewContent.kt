/*
 * Draws the fixed text "Body" with StyledText.TextWithOverflow, exactly as BodyPreviewContent
 * does, but its single instance is the one SlotPreviews wraps as bodySlotPreview.
 */
package com.brinetia.ui.dialog

import com.brinetia.ui.view.text.StyledText
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlin.Unit

internal class BodySlotPreviewContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Recomposition is skipped only when the masked flags equal 2 and the composer reports
        // skipping; otherwise the text is emitted again.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val groupHook = androidx.compose.runtime.ComposerKt.a_5
            StyledText.TextWithOverflow(
                androidx.compose.ui.text.AnnotatedString("Body", null, 6),
                null,
                0L, null, null, null,
                0, 0, null, composer, 0, 510)
        }
        return Unit.INSTANCE
    }

    companion object {
        /**
         * One instance is created when the class loads and shared by every reference to it.
         */
        @JvmField
        val instance: BodySlotPreviewContent = BodySlotPreviewContent()
    }
}
