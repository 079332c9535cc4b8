/*
 * Content-draw block that calls i0 on the scope and then may draw one extra shape with a
 * SolidColor brush through DrawScope.j. The amount left, remaining, is durations[0] minus the
 * current value of the progress state. Nothing extra is drawn unless remaining is positive and
 * Size.c of the draw size is above zero. Small remainders choose fixed colors and widths, and
 * larger ones choose a blended color and a width scaled from remaining. SpinnerDrawWithCacheBlock
 * creates this block and passes it the same array and state it holds.
 */
package com.brinetia.ui.extension;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.drawscope.Fill;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.drawscope.Stroke;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

final class SpinnerArcDrawBlock extends Lambda implements Function1 {
    /**
     * Only element 0 is read. It is the total that the progress value is subtracted from.
     */
    public final Long[] durations;
    /**
     * Read at draw time, so every draw pass uses the latest value.
     */
    public final MutableState progress;

    @Override
    public final Object invoke(Object o) {
        ContentDrawScope onDrawWithContent = (ContentDrawScope) o;
        Pair colorAndStroke;
        Intrinsics.f(onDrawWithContent, "$this$onDrawWithContent");
        onDrawWithContent.i0();
        long total = this.durations[0].longValue();
        // For example, a total of 10 and progress 7 gives remaining 3; progress 10 or more gives 0
        // or less, and nothing is drawn.
        long remaining = total - ((Number) this.progress.getValue()).longValue();
        if (Size.c(onDrawWithContent.d()) > 0.0f && remaining > 0) {
            // Colour and stroke width depend on how much is left
            if (remaining == 1) {
                colorAndStroke = new Pair<>(new Color(Color.i), Float.valueOf(1.0f));
            } else if (remaining == 2) {
                colorAndStroke = new Pair<>(new Color(Color.h), Float.valueOf(onDrawWithContent.r0(2)));
            } else {
                // The fraction passed to ColorKt.f is min(1, (remaining - 1) / 100). Remaining 51
                // gives 0.5, and remaining 101 or more gives 1. The width comes from r0 applied to
                // remaining.
                colorAndStroke = new Pair<>(new Color(ColorKt.f(Color.b(Color.j, 0.8f), Color.b(Color.g, 0.5f), Math.min(1.0f, ((float) (remaining - 1)) / 100.0f))), Float.valueOf(onDrawWithContent.r0((int) remaining)));
            }
            long color = ((Color) colorAndStroke.a).a_4;
            float strokeWidth = ((Number) colorAndStroke.b).floatValue();
            float two = 2;
            float halfStroke = strokeWidth / two;
            long insetOffset = OffsetKt.a(halfStroke, halfStroke);
            // With strokeWidth 4, the offset is (2, 2) and each dimension of d() shrinks by 4, so
            // the stroke's centre line sits half a width inside each edge.
            long insetSize = SizeKt.a(Size.d(onDrawWithContent.d()) - strokeWidth, Size.b(onDrawWithContent.d()) - strokeWidth);
            // A stroke too thick for the size draws over the whole area
            boolean fillsWhole = two * strokeWidth > Size.c(onDrawWithContent.d());
            // For example, strokeWidth 30 against a Size.c value of 50 makes 60 > 50, so the draw
            // uses Offset.b, the full d() size and Fill instead of an inset stroke.
            long topLeft = fillsWhole ? Offset.b : insetOffset;
            long size = fillsWhole ? onDrawWithContent.d() : insetSize;
            DrawStyle style = fillsWhole ? Fill.INSTANCE : new Stroke(strokeWidth, 0.0f, 0, 0, null, 30, null);
            DrawScope.j(onDrawWithContent, new SolidColor(color), topLeft, size, 0.0f, style, null, 0, 104);
        }
        return Unit.INSTANCE;
    }

    public SpinnerArcDrawBlock(Long[] durations, MutableState progress) {
        super(1);
        this.durations = durations;
        this.progress = progress;
    }
}
