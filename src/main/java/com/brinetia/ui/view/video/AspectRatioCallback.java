/*
 * Layout callback that takes the node's packed size, divides its width by its height and hands the
 * ratio to $aspectRatioState, so readers of that state follow each new layout.
 */
package com.brinetia.ui.view.video;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.unit.IntSize;
import kotlin.Unit;

final class AspectRatioCallback extends Lambda<Unit> implements Function1<LayoutCoordinates, Unit> {
    public final MutableState<Double> $aspectRatioState;

    @Override
    public final Unit invoke(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        MutableState<Double> mutableState = this.$aspectRatioState;
        long size = coordinates.a();
        // The upper 32 bits of the packed size hold the width
        int width = (int) (size >> 32);
        // The width is converted to double first, so the division is floating point. For example,
        // 1920 by 1080 gives about 1.778, and a zero height gives Infinity or NaN rather than an
        // exception.
        mutableState.b(Double.valueOf((double) width / IntSize.heightOf(size)));
        return Unit.INSTANCE;
    }

    public AspectRatioCallback(MutableState<Double> aspectRatioState) {
        super(1);
        this.$aspectRatioState = aspectRatioState;
    }
}
