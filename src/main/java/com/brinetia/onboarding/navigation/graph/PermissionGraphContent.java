package com.brinetia.onboarding.navigation.graph;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.OnboardingNavigator;
import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Repeats the showLegalScreen call with the captured navigator, navigation actions and completion
 * callback.
 */
@d6b
final class PermissionGraphContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final OnboardingNavigator navigator;
    public final NavigationActionsHolder navigationAction;
    public final k27 onComplete;
    public final int changedFlags;

    @Override
public final sfj Q0(xs2 composer, Integer num) {
    num.intValue();
    // The low bit is forced on, so 6 becomes 7 and an odd value is left as it is.
    OnboardingNavGraphs.showLegalScreen(navigator, navigationAction, onComplete, composer, changedFlags | 1);
    return sfj.a;
}

    public PermissionGraphContent(OnboardingNavigator navigator, NavigationActionsHolder navigationAction, k27 onComplete, int changedFlags) {
        super(2);
        this.navigator = navigator;
        this.navigationAction = navigationAction;
        this.onComplete = onComplete;
        this.changedFlags = changedFlags;
    }
}
