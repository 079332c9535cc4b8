package com.brinetia.onboarding.navigation.graph;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.a37;
import unnamed.anc;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that calls showSignupScreen again with the modifier, actions and back handler
 * captured on first composition.
 */
@d6b
final class NavGraphComposable extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final anc $modifier;
    public final NavigationActionsHolder $navigationAction;
    public final k27 $onBack;
    public final int $$changed;

    public NavGraphComposable(anc modifier, NavigationActionsHolder navigationActionsHolder, k27 onBack, int i) {
        super(2);
        this.$modifier = modifier;
        this.$navigationAction = navigationActionsHolder;
        this.$onBack = onBack;
        this.$$changed = i;
    }

    @Override // unnamed.a37
    public final Object Q0(Object composerObj, Object changedObj) {
        xs2 composer = (xs2) composerObj;
        ((Number) changedObj).intValue();
        // Bit 0 is OR-ed into the saved changed flags so the restarted body runs instead of
        // skipping. The incoming changed argument is ignored.
        OnboardingNavGraphs.showSignupScreen(this.$modifier, this.$navigationAction, this.$onBack, composer, this.$$changed | 1);
        return sfj.a;
    }
}
