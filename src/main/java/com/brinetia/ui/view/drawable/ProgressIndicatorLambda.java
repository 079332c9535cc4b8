/*
 * Restart block for SurfaceDrawablesKt.BorderedSurface. The call takes its arguments in a
 * different order from the constructor: size, then $usedModifiers with bit 0 set as flags, then
 * $visible, color, the composer and finally the modifier. The constructor order must therefore not
 * be used to build the call.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class ProgressIndicatorLambda extends Lambda implements Function2 {
    public final long $color;
    public final Modifier $modifier;
    public final float $size;
    public final int $usedModifiers;
    public final int $visible;

    public ProgressIndicatorLambda(Modifier modifier, long j2, float f2, int i2, int i3) {
        super(2);
        this.$modifier = modifier;
        this.$color = j2;
        this.$size = f2;
        this.$usedModifiers = i2;
        this.$visible = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = this.$modifier;
        long j2 = this.$color;
        SurfaceDrawablesKt.BorderedSurface(this.$size, this.$usedModifiers | 1, this.$visible, j2, composer, modifier);
        return Unit.INSTANCE;
    }
}
