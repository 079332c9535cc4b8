/*
 * Composable content that emits one Box. Its modifier is SizeKt.t with 205 and 36, followed by
 * drawWithCacheIf with the shared StripeBrushesProvider. Unlike the spinner content, it passes
 * false as the flag. When endRestartGroup yields a scope, a new instance carrying the same bits is
 * registered for recomposition.
 */
package com.brinetia.ui.extension;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

final class StripeBrushPreview extends Lambda implements Function2 {
    /**
     * Changed-bit mask carried into each restart instance; invoke ORs in 1 before using it.
     */
    public final int changedBits;

    @Override
    public final Object invoke(Object outerComposer, Object changed) {
        Composer parent = (Composer) outerComposer;
        ((Number) changed).intValue();
        int i = this.changedBits | 1;
        Composer composer = parent.startRestartGroup(-1410025314);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            // The flag given to drawWithCacheIf here is false, where the spinner and layered-text
            // bodies pass true.
            androidx.compose.foundation.layout.BoxKt.Box(DrawCacheModifierKt.drawWithCacheIf(SizeKt.t(Modifier.Companion, 205, 36), false,
                    StripeBrushesProvider.INSTANCE), composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StripeBrushPreview(i));
        }
        return Unit.INSTANCE;
    }

    public StripeBrushPreview(int i) {
        super(2);
        changedBits = i;
    }
}
