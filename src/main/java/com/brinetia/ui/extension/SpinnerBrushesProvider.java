/*
 * Maps a draw size to a two-element list of gl7.b entries. Each entry has four color stops at 0,
 * 0.1, 0.2 and 1 that alternate between two colors. The first entry is centred on the left edge of
 * the bounds and the second on the right edge. Both take a radius value equal to the larger
 * absolute value of Size.d and Size.b. SpinnerPreview hands the shared INSTANCE to
 * drawWithCacheIf.
 */
package com.brinetia.ui.extension;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import unnamed.gl7;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.geometry.Rect;

final class SpinnerBrushesProvider extends Lambda implements Function1 {
    /**
     * The lambda captures nothing, so one instance serves every call.
     */
    public static final SpinnerBrushesProvider INSTANCE = new SpinnerBrushesProvider();

    @Override
    public final Object invoke(Object o) {
        // The Size argument arrives boxed, and a_4 unwraps the packed long that the Size statics
        // read.
        long size = ((Size) o).a_4;
        gl7.b[] brushes = new gl7.b[2];
        Pair[] firstStops = new Pair[4];
        Float stop0 = 0.0F;
        long colorA = Color.b;
        // Stops go A, B, A, B, so the colors alternate over the first fifth of the range and then
        // blend from A to B out to 1.
        firstStops[0] = new Pair<>(stop0, new Color(colorA));
        Float stop1 = 0.1F;
        long colorB = Color.f;
        firstStops[1] = new Pair<>(stop1, new Color(colorB));
        Float stop2 = 0.2F;
        firstStops[2] = new Pair<>(stop2, new Color(colorA));
        Float stop3 = 1.0F;
        firstStops[3] = new Pair<>(stop3, new Color(colorB));
        List firstStopList = kotlin.collections.CollectionsKt.listOf(firstStops);
        Rect bounds = SizeKt.c(size);
        float left = bounds.a_4;
        float top = bounds.b;
        // Centred vertically on the left edge
        long leftCenter = OffsetKt.a(left, (bounds.d - top) / 2.0F + top);
        // Taking the absolute value keeps the radius non-negative even if a dimension is negative.
        // For example, dimensions 120 and 80 give 120.
        float radius = Math.max(Math.abs(Size.d(size)), Math.abs(Size.b(size)));
        brushes[0] = new gl7.b(20, null, firstStopList, leftCenter, radius, 0.0F, 98);
        Pair[] secondStops = new Pair[4];
        long colorC = Color.i;
        secondStops[0] = new Pair<>(stop0, new Color(colorC));
        long colorD = Color.k;
        secondStops[1] = new Pair<>(stop1, new Color(colorD));
        secondStops[2] = new Pair<>(stop2, new Color(colorC));
        secondStops[3] = new Pair<>(stop3, new Color(colorD));
        List secondStopList = kotlin.collections.CollectionsKt.listOf(secondStops);
        // This is built from the same size, so it is the same rectangle as bounds; only its right
        // edge is used here.
        Rect secondBounds = SizeKt.c(size);
        float right = secondBounds.c;
        float secondTop = secondBounds.b;
        // Centred vertically on the right edge
        long rightCenter = OffsetKt.a(right, (secondBounds.d - secondTop) / 2.0F + secondTop);
        float secondRadius = Math.max(Math.abs(Size.d(size)), Math.abs(Size.b(size)));
        brushes[1] = new gl7.b(0, null, secondStopList, rightCenter, secondRadius, 0.0F, 99);
        return kotlin.collections.CollectionsKt.listOf(brushes);
    }

    public SpinnerBrushesProvider() {
        super(1);
    }
}
