/*
 * Restart block for IndicatorDrawablesKt.Indicator: it repeats the call with the stored selected
 * flag. The stored change flags are passed with bit 0 set, and the composer is the one passed to
 * invoke.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class FlagLambda extends Lambda implements Function2 {
    public final boolean $selected;
    public final int $changed;

    public FlagLambda(boolean selected, int changed) {
        super(2);
        this.$selected = selected;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        IndicatorDrawablesKt.Indicator(this.$selected, composer, this.$changed | 1);
        return Unit.INSTANCE;
    }
}
