/*
 * Stores a float and a flag value so WelcomeScreenKt.HexCodeRow can be re-invoked from a Composer
 * alone; invoke passes the float as stored and changed ORed with 1, so 2 arrives as 3.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class WelcomeSpacer extends Lambda implements Function2 {
    public final float spacing;
    public final int changed;

    public WelcomeSpacer(float spacing, int changed) {
        super(2);
        this.spacing = spacing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        WelcomeScreenKt.HexCodeRow(this.spacing, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}
