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
 * Same call as SharedTransitionLambda with identical fields; keep the two in step if
 * slideContent's signature changes.
 */
final class SharedTransitionCopyLambda extends Lambda implements Function2 {
    public final SlideAnchor start;
    public final SlideAnchor end;
    public final Offset offset;
    public final SlideSpec spec;
    public final long duration;
    public final SlideEasing easing;
    public final int changed;
    public final int changedBits;

    public SharedTransitionCopyLambda(SlideAnchor start, SlideAnchor end, Offset offset, SlideSpec spec, long j, SlideEasing easing, int i, int i2) {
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
        // Bit 1 forces the restarted call to run, while changedBits keeps marking which parameters
        // use defaults.
        SlidingLayout.slideContent(this.start, this.end, this.offset, this.spec, this.duration, this.easing, (Composer) obj, this.changed | 1, this.changedBits);
        return Unit.INSTANCE;
    }
}
