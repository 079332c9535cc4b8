package com.brinetia.ui.extension;

import androidx.compose.foundation.layout.f3;
import androidx.compose.runtime.p0;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.dte;
import unnamed.qk2;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xk2;
import unnamed.xs2;

@d6b
final class GradientBoxPreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changedBits;

    @Override
    public final Object Q0(Object outerComposer, Object changed) {
        xs2 parent = (xs2) outerComposer;
        ((Number) changed).intValue();
        // Bit 1 is forced on, so i is never zero and the skip branch below is never taken.
        int i = this.changedBits | 1;
        androidx.compose.runtime.f composer = parent.k(38734577);
        if (i == 0 && composer.A()) {
            composer.p();
        } else {
            c37 marker = p0.a_5;
            rhb modifier = f3.r(rhb.a.a, 200);
            qk2[] colors = new qk2[2];
            colors[0] = new qk2(xk2.c(4294696056L));
            colors[1] = new qk2(xk2.c(4294940417L));
            // Two fixed colours at 180 degrees on a 200-size box with the rectangle shape.
            rhb gradientModifier = BrushModifiersKt.gradientBackground(modifier, kotlin.collections.w.F(colors), 180.0f,
                    androidx.compose.foundation.shape.e.a_5);
            androidx.compose.foundation.layout.u.a(gradientModifier, composer, 0);
        }
        dte scope = composer.W();
        if (scope != null) {
            // The restart scope recreates this preview with the same bits, so a recomposition
            // reruns the same content.
            scope.a_4 = new GradientBoxPreview(i);
        }
        return sfj.a;
    }

    public GradientBoxPreview(int i) {
        super(2);
        changedBits = i;
    }
}
