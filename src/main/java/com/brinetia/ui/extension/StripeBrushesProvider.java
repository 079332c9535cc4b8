package com.brinetia.ui.extension;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import unnamed.gl7;
import unnamed.ikc;
import unnamed.iyg;
import kotlin.jvm.functions.Function1;
import unnamed.pxg;
import unnamed.qk2;
import unnamed.qte;

final class StripeBrushesProvider extends Lambda implements Function1 {
    public static final StripeBrushesProvider INSTANCE = new StripeBrushesProvider();

    @Override
    public final Object invoke(Object o) {
        long size = ((pxg) o).a_4;
        qk2[] colors = new qk2[2];
        long firstColor = qk2.f;
        colors[0] = new qk2(firstColor);
        long secondColor = qk2.b;
        colors[1] = new qk2(secondColor);
        List colorList = kotlin.collections.w.F(colors);
        qte bounds = iyg.c(size);
        float left = bounds.a_4;
        // Centred horizontally on the top edge
        long topCenter = ikc.a((bounds.c - left) / 2.0F + left, bounds.b);
        // The radius is 85% of the height; e.g. a height of 36 gives 30.6.
        float radius = pxg.b(size) * 0.85F;
        return kotlin.collections.w.E(new gl7.b(1, colorList, null, topCenter, radius, 4.0F, 68));
    }

    public StripeBrushesProvider() {
        super(1);
    }
}
