package com.brinetia.ui.dialog

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda as FunctionBase
import kotlin.jvm.functions.Function2 as Lambda2
import kotlin.Unit as UnitValue

internal class DialogPreviewWithSingleAction : FunctionBase<UnitValue>(2), Lambda2<Composer, Int, UnitValue> {
    override fun invoke(composer: Composer, changed: Int): UnitValue {
        // Same skip rule as the other previews: 0xb masking to 2 plus a skipping composer.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
        else {
            val groupHook = androidx.compose.runtime.ComposerKt.a_5
            // Same texts as the action preview, but both trailing strings are null. This renders
            // the dialog without them.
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
        return UnitValue.INSTANCE
    }

    companion object {
        @JvmField
        val instance: DialogPreviewWithSingleAction = DialogPreviewWithSingleAction()
    }
}
