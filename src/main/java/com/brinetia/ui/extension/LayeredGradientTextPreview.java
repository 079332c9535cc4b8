package com.brinetia.ui.extension;

import androidx.compose.foundation.layout.g2;
import androidx.compose.material.vm;
import androidx.compose.runtime.p0;

import java.util.List;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.co6;
import unnamed.d6b;
import unnamed.dte;
import unnamed.gl7;
import unnamed.oxc;
import unnamed.qk2;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.wk2;
import unnamed.xs2;

@d6b
final class LayeredGradientTextPreview extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int changedBits;

    @Override
    public final Object Q0(Object outerComposer, Object changed) {
        xs2 parent = (xs2) outerComposer;
        ((Number) changed).intValue();
        // Bit 1 is always set, so the skip path is never taken.
        int i = this.changedBits | 1;
        androidx.compose.runtime.f composer = parent.k(1696532489);
        if (i == 0 && composer.A()) {
            composer.p();
        } else {
            c37 marker = p0.a_5;
            co6 fontWeight = co6.h;
            rhb.a emptyModifier = rhb.a.a;
            gl7[] layers = new gl7[2];
            oxc[] stops = new oxc[2];
            long firstColor = qk2.k;
            // Both stops of the first layer use 20% alpha, so that layer stays faint under the
            // second.
            stops[0] = new oxc<>(Float.valueOf(0.0f), new qk2(wk2.a(firstColor, 0.2f)));
            long secondColor = qk2.i;
            stops[1] = new oxc<>(Float.valueOf(0.7f), new qk2(wk2.a(secondColor, 0.2f)));
            List stopList = kotlin.collections.w.F(stops);
            // Layers are kept in array order, so the stop-based layer comes before the colour-list
            // layer.
            layers[0] = new gl7.a(stopList);
            List colorList = kotlin.collections.w.F(new qk2[]{new qk2(secondColor), new qk2(firstColor)});
            layers[1] = new gl7.b(5, colorList, null, 0L, 0.0f, 0.0f, 124);
            // Passing true enables the cached layer drawing for this text; the padding of 10
            // leaves room around the text.
            vm.c("Hello, I'm a layered gradient", g2.f(DrawCacheModifierKt.drawWithCacheIf(emptyModifier, true,
                    new ArrayLayerListProvider(layers)), 10), 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, composer, 196614, 0, 65500);
        }
        dte scope = composer.W();
        if (scope != null) {
            // The restart scope reruns this preview with the same bits.
            scope.a_4 = new LayeredGradientTextPreview(i);
        }
        return sfj.a;
    }

    public LayeredGradientTextPreview(int i) {
        super(2);
        changedBits = i;
    }
}
