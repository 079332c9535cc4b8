package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Restart block for IndicatorRow. $changed is passed as the change flags with bit 0 set to
 * force the restart, and $default is passed as the default mask.
 */
final class LabelLambda extends Lambda implements Function2 {
    public final int $count;
    public final Modifier $modifier;
    public final int $selectedIndex;
    public final int $changed;
    public final int $default;

    public LabelLambda(Modifier modifier, int count, int selectedIndex, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$count = count;
        this.$selectedIndex = selectedIndex;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        IndicatorDrawablesKt.IndicatorRow(this.$modifier, this.$count, this.$selectedIndex, composer, this.$changed | 1, this.$default);
        return Unit.INSTANCE;
    }
}
