/*
 * invoke forwards the stored list and EnterTransition to WelcomeBonusListKt.renderBonusList
 * together with the Composer and with changed ORed with 1, so a stored 8 is passed as 9.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.animation.EnterTransition;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the items and the EnterTransition state so that renderBonusList can be called again with only a
 * composer.
 */
final class WelcomeIndicatorRow extends Lambda implements Function2 {
    public final List items;
    /**
     * Holds an EnterTransition, forwarded unchanged as renderBonusList's second argument.
     */
    public final EnterTransition state;
    public final int changed;

    public WelcomeIndicatorRow(List items, EnterTransition state, int changed) {
        super(2);
        this.items = items;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        WelcomeBonusListKt.renderBonusList(this.items, this.state, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}
