package com.brinetia.ui.view.drawable;

import unnamed.Composer;
import unnamed.ComposeMarker;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Modifier;
import unnamed.Unit;

/**
 * Restart block for RoundedSurface. No default mask is passed, so every captured argument is used,
 * and bit 0 forces the restart.
 */
@ComposeMarker
final class TintedIconLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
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
    public final Object Q0(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SurfaceDrawablesKt.RoundedSurface(this.$modifier, this.$color, composer, this.$usedModifiers | 1);
        return Unit.a;
    }
}
