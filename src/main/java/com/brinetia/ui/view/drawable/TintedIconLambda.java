/*
 * Restart block for SurfaceDrawablesKt.RoundedSurface: it repeats the call with the stored
 * modifier and color. $usedModifiers is passed as the change flags with bit 0 set. No defaults
 * mask is stored or passed.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class TintedIconLambda extends Lambda implements Function2 {
    public final long $color;
    public final Modifier $modifier;
    public final int $usedModifiers;

    public TintedIconLambda(Modifier modifier, long j2, int i2) {
        super(2);
        this.$modifier = modifier;
        this.$color = j2;
        this.$usedModifiers = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SurfaceDrawablesKt.RoundedSurface(this.$modifier, this.$color, composer, this.$usedModifiers | 1);
        return Unit.INSTANCE;
    }
}
