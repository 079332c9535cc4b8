/*
 * Restart block that saves the arguments of one SlidingLayout.slideContent call and replays them
 * with whatever composer the runtime passes in. Its fields and invoke are the same as
 * SharedTransitionCopyLambda's.
 */
package com.brinetia.ui.view.animated;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntOffset;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.core.FiniteAnimationSpec;
import kotlin.Unit;

final class SharedTransitionLambda extends Lambda implements Function2 {
    public final IntOffset start;
    public final IntOffset end;
    public final Offset offset;
    public final FiniteAnimationSpec spec;
    public final long duration;
    public final Function4 easing;
    public final int changed;
    public final int changedBits;

    public SharedTransitionLambda(IntOffset start, IntOffset end, Offset offset, FiniteAnimationSpec spec, long j, Function4 easing, int i, int i2) {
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
        // The first flag word is ORed with 1 before the call. The second word is passed back
        // unchanged, so any parameters it marks keep the same meaning on each rerun.
        SlidingLayout.slideContent(this.start, this.end, this.offset, this.spec, this.duration, this.easing, (Composer) obj, this.changed | 1, this.changedBits);
        return Unit.INSTANCE;
    }
}
