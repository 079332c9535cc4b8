/*
 * Keeps an item list and a flag value so WelcomeBonusListKt.renderBonusTotal can be called again
 * with only a Composer; invoke forwards the list by reference and changed with its lowest bit set,
 * so 4 becomes 5.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class WelcomePagerContent extends Lambda implements Function2 {
    public final List items;
    public final int changed;

    public WelcomePagerContent(List items, int changed) {
        super(2);
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        WelcomeBonusListKt.renderBonusTotal(this.items, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}
