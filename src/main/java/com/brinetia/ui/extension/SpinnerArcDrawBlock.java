package com.brinetia.ui.extension;

import unnamed.bkc;
import unnamed.by5;
import kotlin.jvm.internal.Lambda;
import unnamed.d23;
import unnamed.f5h;
import unnamed.fvb;
import unnamed.ikc;
import unnamed.iyg;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import unnamed.pxg;
import unnamed.qk2;
import unnamed.qsh;
import kotlin.Unit;
import unnamed.vo4;
import unnamed.xk2;
import unnamed.zo4;

final class SpinnerArcDrawBlock extends Lambda implements Function1 {
    public final Long[] durations;
    public final fvb progress;

    @Override
    public final Object invoke(Object o) {
        d23 onDrawWithContent = (d23) o;
        Pair colorAndStroke;
        Intrinsics.f(onDrawWithContent, "$this$onDrawWithContent");
        onDrawWithContent.i0();
        long total = this.durations[0].longValue();
        // Remaining is the first duration minus the current progress; once progress reaches the
        // total nothing is drawn.
        long remaining = total - ((Number) this.progress.getValue()).longValue();
        // Nothing is drawn on a zero-sized area or when no time is left, which also keeps the
        // stroke width above zero.
        if (pxg.c(onDrawWithContent.d()) > 0.0f && remaining > 0) {
            // Colour and stroke width depend on how much is left
            if (remaining == 1) {
                colorAndStroke = new Pair<>(new qk2(qk2.i), Float.valueOf(1.0f));
            } else if (remaining == 2) {
                colorAndStroke = new Pair<>(new qk2(qk2.h), Float.valueOf(onDrawWithContent.r0(2)));
            } else {
                // The blend fraction grows by 0.01 per remaining unit and caps at 1; e.g.
                // remaining 51 gives 0.5, remaining 101 or more gives 1. The stroke width equals
                // remaining converted from dp.
                colorAndStroke = new Pair<>(new qk2(xk2.f(qk2.b(qk2.j, 0.8f), qk2.b(qk2.g, 0.5f), Math.min(1.0f, ((float) (remaining - 1)) / 100.0f))), Float.valueOf(onDrawWithContent.r0((int) remaining)));
            }
            long color = ((qk2) colorAndStroke.a).a_4;
            float strokeWidth = ((Number) colorAndStroke.b).floatValue();
            float two = 2;
            float halfStroke = strokeWidth / two;
            // The rectangle is inset by half the stroke on each side, so the stroke stays inside
            // the bounds.
            long insetOffset = ikc.a(halfStroke, halfStroke);
            long insetSize = iyg.a(pxg.d(onDrawWithContent.d()) - strokeWidth, pxg.b(onDrawWithContent.d()) - strokeWidth);
            // A stroke too thick for the size draws over the whole area
            boolean fillsWhole = two * strokeWidth > pxg.c(onDrawWithContent.d());
            long topLeft = fillsWhole ? bkc.b : insetOffset;
            long size = fillsWhole ? onDrawWithContent.d() : insetSize;
            zo4 style = fillsWhole ? by5.a : new qsh(strokeWidth, 0.0f, 0, 0, 30);
            vo4.j(onDrawWithContent, new f5h(color), topLeft, size, 0.0f, style, null, 0, 104);
        }
        return Unit.INSTANCE;
    }

    public SpinnerArcDrawBlock(Long[] durations, fvb progress) {
        super(1);
        this.durations = durations;
        this.progress = progress;
    }
}
