/*
 * Maps a draw size to a one-element list holding a gl7.b built from two colors. It is placed at
 * the horizontal centre of the top edge, with a radius value of 0.85 times Size.b of the size.
 * StripeBrushPreview shares INSTANCE with drawWithCacheIf.
 */
package com.brinetia.ui.extension;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import unnamed.gl7;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.geometry.Rect;

final class StripeBrushesProvider extends Lambda implements Function1 {
    /**
     * The lambda captures nothing, so one shared instance is used everywhere.
     */
    public static final StripeBrushesProvider INSTANCE = new StripeBrushesProvider();

    @Override
    public final Object invoke(Object o) {
        long size = ((Size) o).a_4;
        Color[] colors = new Color[2];
        long firstColor = Color.f;
        colors[0] = new Color(firstColor);
        long secondColor = Color.b;
        colors[1] = new Color(secondColor);
        List colorList = kotlin.collections.CollectionsKt.listOf(colors);
        Rect bounds = SizeKt.c(size);
        float left = bounds.a_4;
        // Centred horizontally on the top edge
        long topCenter = OffsetKt.a((bounds.c - left) / 2.0F + left, bounds.b);
        // The radius scales with Size.b: 40 gives 34, and 0 gives 0.
        float radius = Size.b(size) * 0.85F;
        return kotlin.collections.CollectionsKt.listOf(new gl7.b(1, colorList, null, topCenter, radius, 4.0F, 68));
    }

    public StripeBrushesProvider() {
        super(1);
    }
}
