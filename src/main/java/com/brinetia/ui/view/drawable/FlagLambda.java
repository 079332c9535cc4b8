package com.brinetia.ui.view.drawable;

import unnamed.Composer;
import unnamed.ComposeMarker;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Unit;

/**
 * Restart block for Indicator. It passes the captured flag and the change flags with bit 0 set,
 * and has no default mask.
 */
@ComposeMarker
final class FlagLambda extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final boolean $enabled;
    public final int $usedModifiers;

    public FlagLambda(boolean z, int i2) {
        super(2);
        this.$enabled = z;
        this.$usedModifiers = i2;
    }

    @Override
    public final Object Q0(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        IndicatorDrawablesKt.Indicator(this.$enabled, composer, this.$usedModifiers | 1);
        return Unit.a;
    }
}
