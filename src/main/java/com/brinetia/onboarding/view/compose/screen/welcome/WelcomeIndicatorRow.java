package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.animation.w2;

import java.util.List;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Keeps the items and the w2 state so that renderBonusList can be called again with only a
 * composer.
 */
@d6b
final class WelcomeIndicatorRow extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final List items;
    public final w2 state;
    public final int changed;

    public WelcomeIndicatorRow(List items, w2 state, int changed) {
        super(2);
        this.items = items;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed value gets bit 0 set.
        WelcomeBonusListKt.renderBonusList(this.items, this.state, ((xs2) composerArg), this.changed | 1);
        return sfj.a;
    }
}
