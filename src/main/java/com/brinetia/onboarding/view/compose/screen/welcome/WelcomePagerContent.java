package com.brinetia.onboarding.view.compose.screen.welcome;

import java.util.List;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Keeps the items so that renderBonusTotal can be called again with only a composer.
 */
@d6b
final class WelcomePagerContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final List items;
    public final int changed;

    public WelcomePagerContent(List items, int changed) {
        super(2);
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed value gets bit 0 set.
        WelcomeBonusListKt.renderBonusTotal(this.items, ((xs2) composerArg), this.changed | 1);
        return sfj.a;
    }
}
