package com.brinetia.onboarding.navigation.compose;

import unnamed.a37;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Repeats the showNavHost call with the captured title and graph content.
 */
@d6b
final class OnboardingScreenContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final String title;

    @Override
    public final sfj Q0(xs2 composer, Integer changed) {
    changed.intValue();
    // The low bit is always set, so 2 becomes 3 and 3 stays 3.
    OnboardingNavHost.showNavHost(title, navGraphContent, composer, changedFlags | 1);
    return sfj.a;
}
    public final c37 navGraphContent;
    public final int changedFlags;

    public OnboardingScreenContent(String title, c37 navGraphContent, int changedFlags) {
        super(2);
        this.title = title;
        this.navGraphContent = navGraphContent;
        this.changedFlags = changedFlags;
    }
}
