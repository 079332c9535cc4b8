package com.brinetia.ui.view.video;

import unnamed.ComposeMarker;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.LayoutCoordinates;
import unnamed.MutableState;
import unnamed.SizeUtils;
import unnamed.Unit;

/**
 * Stores the width-to-height ratio of the given layout in the aspect-ratio state each time it is
 * called.
 */
@ComposeMarker
final class AspectRatioCallback extends FunctionBase<Unit> implements Function1<LayoutCoordinates, Unit> {
    public final MutableState<Double> $aspectRatioState;

    @Override
    public final Unit invoke(LayoutCoordinates coordinates) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        MutableState<Double> mutableState = this.$aspectRatioState;
        long size = coordinates.a();
        // The upper 32 bits of the packed size hold the width
        int width = (int) (size >> 32);
        // This is floating-point division, so 1920 by 1080 gives about 1.78. A height of 0 yields
        // Infinity or NaN, not an exception.
        mutableState.b(Double.valueOf((double) width / SizeUtils.heightOf(size)));
        return Unit.a;
    }

    public AspectRatioCallback(MutableState<Double> aspectRatioState) {
        super(1);
        this.$aspectRatioState = aspectRatioState;
    }
}
