/*
 * Keeps an item list, an onNext callback and a flag value so WelcomeBonusListKt.renderWithTracking
 * can be called again given only a Composer; invoke passes the list and the callback unchanged and
 * the flags with the lowest bit set.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class WelcomeFooter extends Lambda implements Function2 {
    /**
     * Held by reference, not copied.
     */
    public final List items;
    public final Function0 onNext;
    public final int changed;

    public WelcomeFooter(List items, Function0 onNext, int changed) {
        super(2);
        this.items = items;
        this.onNext = onNext;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        WelcomeBonusListKt.renderWithTracking(this.items, this.onNext, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}
