/*
 * Holds an int and a flag value so WelcomeBonusListKt.renderPlusNumber can be re-run from a
 * Composer alone; invoke passes index as stored and changed with its low bit set, turning 0 into
 * 1.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class WelcomeIndicatorWrapper extends Lambda implements Function2 {
    public final int index;
    public final int changed;

    public WelcomeIndicatorWrapper(int index, int changed) {
        super(2);
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        WelcomeBonusListKt.renderPlusNumber(this.index, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}
