/*
 * Draw block for drawWithContent that calls i0 on the scope and then adds one rounded thumb filled
 * with trackColor. The thumb length comes from fraction and its position from the ScrollState. The
 * long named color is not drawn: DpOffset.a and DpOffset.b read insets from it. Alpha is read from
 * the State on every draw.
 */
package com.brinetia.ui.view.scroll;

import androidx.compose.foundation.ScrollState;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.geometry.OffsetKt;
import unnamed.Size;
import androidx.compose.ui.geometry.SizeKt;
import kotlin.Unit;

final class ScrollbarDrawLambda extends Lambda implements Function1 {
    public final long color;
    public final float fraction;
    public final ScrollState scrollState;
    public final float thickness;
    public final long trackColor;
    public final State alpha;

    @Override
    public final Object invoke(Object arg) {
        DrawScope drawScope = (DrawScope) arg;
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        drawScope.i0();
        // The thumb length scales with the fraction; its offset follows the scroll position.
        float trackLength = Size.b(drawScope.d()) - drawScope.r0(DpOffset.b(color)) * 2;
        float thumbLength = fraction * trackLength;
        // e() is cast to float before the division, so if d() is 0 the ratio becomes NaN or
        // infinity instead of throwing.
        float thumbOffset = (trackLength - thumbLength) * ((float) scrollState.e() / scrollState.d());
        float thumbTop = drawScope.r0(DpOffset.b(color)) + thumbOffset;
        float thumbLeft = Size.d(drawScope.d()) - drawScope.r0(thickness) - drawScope.r0(DpOffset.a(color));
        DrawScope.m(drawScope, trackColor, OffsetKt.Offset(thumbLeft, thumbTop), SizeKt.Size(drawScope.r0(thickness), thumbLength), CornerRadiusKt.CornerRadius(drawScope.r0(thickness), drawScope.r0(thickness)), null, ((Number) alpha.getValue()).floatValue(), 208);
        return Unit.INSTANCE;
    }

    public ScrollbarDrawLambda(long color, float fraction, ScrollState scrollState, float thickness, long trackColor, State alpha) {
        super(1);
        this.color = color;
        this.fraction = fraction;
        this.scrollState = scrollState;
        this.thickness = thickness;
        this.trackColor = trackColor;
        this.alpha = alpha;
    }
}
