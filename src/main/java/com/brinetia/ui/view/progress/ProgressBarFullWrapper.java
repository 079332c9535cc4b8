/*
 * Holds the arguments of one SegmentedProgress.segmentedProgressWithLabel call and repeats it on
 * each invoke with the given Composer. The call has thirteen values, including a nullable Integer
 * count, a Function1 draw callback, a label list, a packed colour and a TypedSource2. Three flag
 * words go with them. This lets the labelled segmented bar be redrawn by itself with its original
 * inputs.
 */
package com.brinetia.ui.view.progress;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.TypedSource2;
import kotlin.Unit;

final class ProgressBarFullWrapper extends Lambda implements Function2 {
    public final float $startValue;
    public final float $endValue;
    public final float $cornerRadius;
    public final float $strawberry;
    /**
     * A boxed Integer rather than an int, so null can be captured and forwarded.
     */
    public final Integer $counts;
    public final float $spacing;
    /**
     * The draw callback, passed on unchanged; ForwardingLambda and NoOpReceiverLambda show
     * functions of this shape.
     */
    public final Function1 $onDraw;
    public final int $segmentIndex;
    public final float $labelOffset;
    public final long $progressColor;
    public final List $labels;
    public final float $strokeWidth;
    public final TypedSource2 $shape;
    public final int $$changed;
    /**
     * A second change word is kept alongside $$changed; with three flag bits per parameter,
     * thirteen values do not fit in one int.
     */
    public final int $$changed1;
    public final int $$default;

    public ProgressBarFullWrapper(float f, float f2, float f3, float f4, Integer num, float f5, Function1 function1, int i, float f6, long j, List list, float f7, TypedSource2 typedSource2, int i2, int i3, int i4) {
        super(2);
        this.$startValue = f;
        this.$endValue = f2;
        this.$cornerRadius = f3;
        this.$strawberry = f4;
        this.$counts = num;
        this.$spacing = f5;
        this.$onDraw = function1;
        this.$segmentIndex = i;
        this.$labelOffset = f6;
        this.$progressColor = j;
        this.$labels = list;
        this.$strokeWidth = f7;
        this.$shape = typedSource2;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Field order must match segmentedProgressWithLabel's parameters. Only the first change
        // word gets bit 0 forced on; $$changed1 and $$default pass through unchanged.
        SegmentedProgress.segmentedProgressWithLabel(this.$startValue, this.$endValue, this.$cornerRadius, this.$strawberry, this.$counts, this.$spacing, this.$onDraw, this.$segmentIndex, this.$labelOffset, this.$progressColor, this.$labels, this.$strokeWidth, this.$shape, composer, this.$$changed | 1, this.$$changed1, this.$$default);
        return Unit.INSTANCE;
    }
}
