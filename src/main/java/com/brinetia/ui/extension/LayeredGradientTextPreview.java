/*
 * Composable content that draws a line of text through a cache-draw modifier fed by two gl7 layers
 * wrapped in ArrayLayerListProvider. The first layer gets color stops at 0.0 and 0.7, and each
 * stop color is passed through wk2.a with 0.2. The second layer gets the same two base colors,
 * unmodified and in reverse order. The text modifier is the cache-draw modifier passed through
 * PaddingKt.f with 10. Restart-group handling follows the same pattern as the other content bodies
 * in this package.
 */
package com.brinetia.ui.extension;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.ComposerKt;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.gl7;
import kotlin.Pair;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import unnamed.wk2;
import androidx.compose.runtime.Composer;

final class LayeredGradientTextPreview extends Lambda implements Function2 {
    /**
     * Changed-bit mask carried into each restart instance; invoke ORs in 1 before using it.
     */
    public final int changedBits;

    @Override
    public final Object invoke(Object outerComposer, Object changed) {
        Composer parent = (Composer) outerComposer;
        ((Number) changed).intValue();
        int i = this.changedBits | 1;
        Composer composer = parent.startRestartGroup(1696532489);
        if (i == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 marker = ComposerKt.a_5;
            FontWeight fontWeight = FontWeight.h;
            Modifier.Companion emptyModifier = Modifier.Companion;
            gl7[] layers = new gl7[2];
            Pair[] stops = new Pair[2];
            long firstColor = Color.k;
            // Each stop pairs a position with a color, and the positions rise from 0.0 to 0.7
            // across the two entries.
            stops[0] = new Pair<>(Float.valueOf(0.0f), new Color(wk2.a(firstColor, 0.2f)));
            long secondColor = Color.i;
            stops[1] = new Pair<>(Float.valueOf(0.7f), new Color(wk2.a(secondColor, 0.2f)));
            List stopList = kotlin.collections.CollectionsKt.listOf(stops);
            layers[0] = new gl7.a(stopList);
            // The plain colors appear in reverse order compared with the stops: secondColor comes
            // first, then firstColor.
            List colorList = kotlin.collections.CollectionsKt.listOf(new Color[]{new Color(secondColor), new Color(firstColor)});
            layers[1] = new gl7.b(5, colorList, null, 0L, 0.0f, 0.0f, 124);
            // drawWithCacheIf is called with true, and ArrayLayerListProvider receives the
            // two-element layers array.
            TextKt.c("Hello, I'm a layered gradient", PaddingKt.f(DrawCacheModifierKt.drawWithCacheIf(emptyModifier, true,
                    new ArrayLayerListProvider(layers)), 10), 0L, 0L, null, fontWeight, null, 0L, null, null, 0L, 0,
                    false, 0, null, null, composer, 196614, 0, 65500);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LayeredGradientTextPreview(i));
        }
        return Unit.INSTANCE;
    }

    public LayeredGradientTextPreview(int i) {
        super(2);
        changedBits = i;
    }
}
