/*
 * Composable content that emits one Box. Its modifier is SizeKt.r with 100, followed by
 * drawWithCacheIf with true and the shared SpinnerBrushesProvider. The body runs inside a restart
 * group, and when endRestartGroup yields a scope, a new instance carrying the same bits is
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

final class SpinnerPreview extends Lambda implements Function2 {
    /**
     * Changed-bit mask carried into each restart instance; invoke ORs in 1 before using it.
     */
    public final int changedBits;

    @Override
    public final Object invoke(Object outerComposer, Object changed) {
        Composer parent = (Composer) outerComposer;
        ((Number) changed).intValue();
        int i = this.changedBits | 1;
        Composer composer = parent.startRestartGroup(783113312);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            // The trailing 0 is the changed mask handed to Box.
            androidx.compose.foundation.layout.BoxKt.Box(DrawCacheModifierKt.drawWithCacheIf(SizeKt.r(Modifier.Companion, 100), true,
                    SpinnerBrushesProvider.INSTANCE), composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SpinnerPreview(i));
        }
        return Unit.INSTANCE;
    }

    public SpinnerPreview(int i) {
        super(2);
        changedBits = i;
    }
}
