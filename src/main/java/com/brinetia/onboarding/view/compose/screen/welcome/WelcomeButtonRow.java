/*
 * Stores an item list, a callback and a flag value so WelcomeBonusListKt.renderContent can run
 * again with just a Composer; invoke forwards them and ORs 1 into changed, so a stored 0 arrives
 * as 1.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class WelcomeButtonRow extends Lambda implements Function2 {
    /**
     * Held by reference, not copied.
     */
    public final List items;
    public final Function0 onClick;
    public final int changed;

    public WelcomeButtonRow(List items, Function0 onClick, int changed) {
        super(2);
        this.items = items;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        WelcomeBonusListKt.renderContent(this.items, this.onClick, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}
