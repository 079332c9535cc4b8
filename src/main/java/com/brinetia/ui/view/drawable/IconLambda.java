package com.brinetia.ui.view.drawable;

import unnamed.Composer;
import unnamed.ComposeMarker;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Modifier;
import unnamed.Unit;

/**
 * Restart block for ProgressIndicator. $iconRes fills the change-flags slot with bit 0 set, and
 * $usedDefaults fills the default mask.
 */
@ComposeMarker
final class IconLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $iconRes;
    public final Modifier $modifier;
    public final int $usedDefaults;

    public IconLambda(Modifier modifier, int i2, int i3) {
        super(2);
        this.$modifier = modifier;
        this.$iconRes = i2;
        this.$usedDefaults = i3;
    }

    @Override
    public final Object Q0(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ProgressDrawablesKt.ProgressIndicator(this.$modifier, composer, this.$iconRes | 1, this.$usedDefaults);
        return Unit.a;
    }
}
