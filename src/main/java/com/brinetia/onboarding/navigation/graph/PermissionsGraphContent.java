package com.brinetia.onboarding.navigation.graph;

import android.os.Bundle;

import unnamed.OnboardingNavigator;
import unnamed.UsageAccessNavigator;
import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Repeats the showPermissionsScreen call with the captured navigators, extras and completion
 * callback.
 */
@d6b
final class PermissionsGraphContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final OnboardingNavigator navigator;
    public final UsageAccessNavigator permissionNavigator;
    public final Bundle extras;
    public final k27 onComplete;
    public final int changedFlags;

    @Override
public final sfj Q0(xs2 composer, Integer num) {
    num.intValue();
    // The low bit is forced on, so 8 becomes 9 and an odd value is left as it is.
    OnboardingNavGraphs.showPermissionsScreen(navigator, permissionNavigator, extras, onComplete, composer, changedFlags | 1);
    return sfj.a;
}

    public PermissionsGraphContent(OnboardingNavigator navigator, UsageAccessNavigator permissionNavigator, Bundle extras, k27 onComplete, int changedFlags) {
        super(2);
        this.navigator = navigator;
        this.permissionNavigator = permissionNavigator;
        this.extras = extras;
        this.onComplete = onComplete;
        this.changedFlags = changedFlags;
    }
}
