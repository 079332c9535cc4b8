/*
 * Composable block that draws the fixed text "Title" through StyledText.TextWithOverlineStyle,
 * shared as a single instance that TitleBodyPreviews wraps as titlePreview.
 */
package com.brinetia.ui.dialog

import com.brinetia.ui.view.text.StyledText
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2
import kotlin.Unit

internal class TitlePreviewContent : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // Masked flags of exactly 2 with a skipping composer leave the earlier output in place;
        // any other value draws the text.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val groupHook = androidx.compose.runtime.ComposerKt.a_5
            StyledText.TextWithOverlineStyle(
                androidx.compose.ui.text.AnnotatedString("Title", null, 6),
                null,
                0L, null, 0,
                composer, 0, 30)
        }
        return Unit.INSTANCE
    }

    companion object {
        @JvmField
        val instance: TitlePreviewContent = TitlePreviewContent()
    }
}
