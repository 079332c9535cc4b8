package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda as FunctionBase
import kotlin.jvm.functions.Function2 as Lambda2
import kotlin.Unit as UnitValue

internal class TitleSlotPreviewContent : FunctionBase<UnitValue>(2), Lambda2<Composer, Int, UnitValue> {
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        // Skips only when the 0xb masked flags equal 2 and the composer is skipping.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val groupHook = androidx.compose.runtime.ComposerKt.a_5
            // Only the title text is passed, with changed 0, so CloseHeader compares it itself.
            DialogHeaders.CloseHeader(androidx.compose.ui.text.AnnotatedString("Title", null, 6), composer, 0)
        }
        return UnitValue.INSTANCE
    }

    companion object {
        @JvmField
        val instance: TitleSlotPreviewContent = TitleSlotPreviewContent()
    }
}
