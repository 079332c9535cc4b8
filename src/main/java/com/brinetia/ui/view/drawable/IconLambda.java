/*
 * Restart block for ProgressDrawablesKt.ProgressIndicator. Despite its name, $iconRes holds the
 * constructor's changed argument and is passed as the change flags with bit 0 set. $usedDefaults
 * holds the defaults mask and is passed last.
 */
package com.brinetia.ui.view.drawable;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

final class IconLambda extends Lambda implements Function2 {
    public final int $iconRes;
    public final Modifier $modifier;
    public final int $usedDefaults;

    public IconLambda(Modifier modifier, int changed, int defaults) {
        super(2);
        this.$modifier = modifier;
        this.$iconRes = changed;
        this.$usedDefaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        ProgressDrawablesKt.ProgressIndicator(this.$modifier, composer, this.$iconRes | 1, this.$usedDefaults);
        return Unit.INSTANCE;
    }
}
