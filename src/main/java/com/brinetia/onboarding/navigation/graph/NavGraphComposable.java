/*
 * Two-argument composable callback that calls OnboardingNavGraphs.showSignupScreen again with the
 * NavHostController, navigation holder and back callback it captured, using the composer it is
 * given.
 */
package com.brinetia.onboarding.navigation.graph;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class NavGraphComposable extends Lambda implements Function2 {
    public final NavHostController $modifier;
    public final NavigationActionsHolder $navigationAction;
    public final Function0 $onBack;
    /**
     * These are the flags of the call being repeated. They are passed on with the lowest bit set,
     * so 0 becomes 1 and 6 becomes 7, while an odd value such as 5 passes through unchanged.
     */
    public final int $$changed;

    public NavGraphComposable(NavHostController modifier, NavigationActionsHolder navigationActionsHolder, Function0 onBack, int i) {
        super(2);
        this.$modifier = modifier;
        this.$navigationAction = navigationActionsHolder;
        this.$onBack = onBack;
        this.$$changed = i;
    }

    @Override // unnamed.a37
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        OnboardingNavGraphs.showSignupScreen(this.$modifier, this.$navigationAction, this.$onBack, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
