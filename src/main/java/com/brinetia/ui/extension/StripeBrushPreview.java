package com.brinetia.ui.extension;

import androidx.compose.foundation.layout.f3;
import androidx.compose.runtime.p0;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dte;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

@d6b
final class StripeBrushPreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changedBits;

    @Override
    public final Object Q0(Object outerComposer, Object changed) {
        xs2 parent = (xs2) outerComposer;
        ((Number) changed).intValue();
        // Bit 1 is forced on, so the skip branch never runs.
        int i = this.changedBits | 1;
        androidx.compose.runtime.f composer = parent.k(-1410025314);
        if (i == 0 && composer.A()) {
            composer.p();
        } else {
            c37 marker = p0.a_5;
            // Passing false turns the cached draw off, so the stripe brushes are not applied to
            // this 205 by 36 box.
            androidx.compose.foundation.layout.u.a(DrawCacheModifierKt.drawWithCacheIf(f3.t(rhb.a.a, 205, 36), false,
                    StripeBrushesProvider.INSTANCE), composer, 0);
        }
        dte scope = composer.W();
        if (scope != null) {
            // Recomposition rebuilds this preview with the same bits.
            scope.a_4 = new StripeBrushPreview(i);
        }
        return sfj.a;
    }

    public StripeBrushPreview(int i) {
        super(2);
        changedBits = i;
    }
}
