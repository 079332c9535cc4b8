/*
 * Builds an IntOffset for an offset block from a fixed horizontal float, with y always 0. The
 * Density receiver is checked for null and not otherwise read.
 */
package com.brinetia.ui.view.scroll;

import kotlin.jvm.functions.Function1;
import unnamed.IntOffset;
import unnamed.IntOffsetKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class PixelOffsetLambda extends Lambda implements Function1 {
    public final float offsetX;

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((Density) arg, "$this$offset");
        // roundToInt rounds ties toward positive infinity, so 2.5 gives 3 and -2.5 gives -2.
        long packed = IntOffsetKt.IntOffset(kotlin.math.MathKt.roundToInt(this.offsetX), 0);
        return new IntOffset(packed);
    }

    public PixelOffsetLambda(float offsetX) {
        super(1);
        this.offsetX = offsetX;
    }
}
