/*
 * Holds the arguments of one MeasuredContent call and repeats that call whenever it is invoked
 * with a Composer. Width, height, the nullable padding value, the boolean flag and both masks are
 * fixed when the object is built.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class FloatParamLambda extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final float $width;
    public final int $height;
    public final Integer $horizontalPadding;
    public final boolean $verticalPadding;
    public final int $$changed;
    public final int $$default;

    public FloatParamLambda(final float width, final int height, final Integer horizontalPadding, final boolean verticalPadding, final int changed, final int defaults) {
        super(2);
        this.$width = width;
        this.$height = height;
        this.$horizontalPadding = horizontalPadding;
        this.$verticalPadding = verticalPadding;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The Integer argument is unboxed and dropped, so a null Integer throws here; the captured
        // mask is used instead.
        num.intValue();
        // ORing in 1 sets the lowest flag bit of the changed mask before it reaches
        // MeasuredContent; the default mask goes through untouched.
        MixlistGameComposables.MeasuredContent(this.$width, this.$height, this.$horizontalPadding, this.$verticalPadding, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
