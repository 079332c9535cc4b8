package com.brinetia.onboarding.view.compose.screen.welcome;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Keeps the index so that renderPlusNumber can be called again with only a composer.
 */
@d6b
final class WelcomeIndicatorWrapper extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final int index;
    public final int changed;

    public WelcomeIndicatorWrapper(int index, int changed) {
        super(2);
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed value gets bit 0 set.
        WelcomeBonusListKt.renderPlusNumber(this.index, ((xs2) composerArg), this.changed | 1);
        return sfj.a;
    }
}
