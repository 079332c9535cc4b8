/*
 * Holds the arguments of one SegmentedProgress2.segmentedProgress call: start and end values, a
 * corner radius, a modifier, spacing, an int count, a stroke width, a packed colour and two flag
 * words. Each invoke repeats the call with the given Composer.
 */
package com.brinetia.ui.view.progress;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ProgressIndicatorWrapper extends Lambda implements Function2 {
    public final float $startValue;
    public final float $endValue;
    public final float $cornerRadius;
    /**
     * Despite its name, this is the modifier, passed as the fourth argument.
     */
    public final Modifier value;
    public final float $spacing;
    public final int $counts;
    public final float $strokeWidth;
    public final long $progressColor;
    public final int $$changed;
    public final int $$default;

    public ProgressIndicatorWrapper(float f, float f2, float f3, Modifier modifier, float f4, int i, float f5, long j, int i2, int i3) {
        super(2);
        this.$startValue = f;
        this.$endValue = f2;
        this.$cornerRadius = f3;
        this.value = modifier;
        this.$spacing = f4;
        this.$counts = i;
        this.$strokeWidth = f5;
        this.$progressColor = j;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming flag argument is ignored; $$changed goes out with bit 0 set and $$default
        // as captured.
        SegmentedProgress2.segmentedProgress(this.$startValue, this.$endValue, this.$cornerRadius, this.value, this.$spacing, this.$counts, this.$strokeWidth, this.$progressColor, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
