package com.brinetia.onboarding.view.compose.screen.welcome;

import java.util.List;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Keeps the items and onNext so that renderWithTracking can be called again with only a composer.
 */
@d6b
final class WelcomeFooter extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final List items;
    public final k27 onNext;
    public final int changed;

    public WelcomeFooter(List items, k27 onNext, int changed) {
        super(2);
        this.items = items;
        this.onNext = onNext;
        this.changed = changed;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed value gets bit 0 set.
        WelcomeBonusListKt.renderWithTracking(this.items, this.onNext, ((xs2) composerArg), this.changed | 1);
        return sfj.a;
    }
}
