/*
 * Holds the arguments of one SegmentedProgress.drawSegment call: a width, a height, a packed long
 * colour and a change word. Each invoke repeats that call with the given Composer, forcing bit 0
 * of the change word on. Despite the class name, only drawSegment is called.
 */
package com.brinetia.ui.view.progress;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CircularProgressWrapper extends Lambda implements Function2 {
    public final float width;
    public final float height;
    public final long color;
    public final int $$changed;

    public CircularProgressWrapper(float f, float f2, long j, int i) {
        super(2);
        this.width = f;
        this.height = f2;
        this.color = j;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        SegmentedProgress.drawSegment(this.width, this.height, this.color, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
