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

    public LabelLambda(Modifier modifier, int i2, int i3, int i4, int i5) {
        super(2);
        this.$modifier = modifier;
        this.$labelRes = i2;
        this.$style = i3;
        this.$usedModifiers = i4;
        this.$visible = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        IndicatorDrawablesKt.IndicatorRow(this.$modifier, this.$labelRes, this.$style, composer, this.$usedModifiers | 1, this.$visible);
        return Unit.INSTANCE;
    }
}
