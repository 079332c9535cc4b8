package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Restart block for IndicatorRow. $usedModifiers is passed as the change flags with bit 0 set to
 * force the restart, and $visible is passed as the default mask.
 */
final class LabelLambda extends Lambda implements Function2 {
    public final int $labelRes;
    public final Modifier $modifier;
    public final int $style;
    public final int $usedModifiers;
    public final int $visible;

    public LabelLambda(Modifier modifier, int count, int selectedIndex, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$labelRes = count;
        this.$style = selectedIndex;
        this.$usedModifiers = changed;
        this.$visible = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        IndicatorDrawablesKt.IndicatorRow(this.$modifier, this.$labelRes, this.$style, composer, this.$usedModifiers | 1, this.$visible);
        return Unit.INSTANCE;
    }
}
