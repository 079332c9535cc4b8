package com.brinetia.ui.view.animated;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.geometry.Offset;
import unnamed.SlideAnchor;
import unnamed.SlideEasing;
import unnamed.SlideSpec;
import kotlin.Unit;

/**
 * Restart block for SlidingLayout.slideContent, holding anchors, offset, spec, duration and easing
 * between recompositions.
 */
final class SharedTransitionLambda extends Lambda implements Function2 {
    public final SlideAnchor start;
    public final SlideAnchor end;
    public final Offset offset;
    public final SlideSpec spec;
    public final long duration;
    public final SlideEasing easing;
    public final int changed;
    public final int changedBits;

    public SharedTransitionLambda(SlideAnchor start, SlideAnchor end, Offset offset, SlideSpec spec, long j, SlideEasing easing, int i, int i2) {
        super(2);
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.spec = spec;
        this.duration = j;
        this.easing = easing;
        this.changed = i;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed gets bit 1 so the rerun is forced; changedBits is passed through to keep the
        // defaulted parameters.
        SlidingLayout.slideContent(this.start, this.end, this.offset, this.spec, this.duration, this.easing, (Composer) obj, this.changed | 1, this.changedBits);
        return Unit.INSTANCE;
    }
}
