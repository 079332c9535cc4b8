/*
 * Composable restart body for the onboarding nav host: each invocation calls
 * OnboardingNavHost.showNavHost again with the captured title and graph content.
 */
package com.brinetia.onboarding.navigation.compose;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class OnboardingScreenContent extends Lambda implements Function2 {
    public final String title;

    @Override
    public final Object invoke(Object composer, Object changed) {
        return Q0((Composer) composer, (Integer) changed);
    }

    public final Unit Q0(Composer composer, Integer changed) {
    changed.intValue();
    // Sets the lowest bit of changedFlags before passing it on, e.g. 0 becomes 1; the changed
    // argument is unboxed on the line above, so a null throws there, and it is not forwarded.
    OnboardingNavHost.showNavHost(title, navGraphContent, composer, changedFlags | 1);
    return Unit.INSTANCE;
}
    public final Function3 navGraphContent;
    public final int changedFlags;

    public OnboardingScreenContent(String title, Function3 navGraphContent, int changedFlags) {
        super(2);
        this.title = title;
        this.navGraphContent = navGraphContent;
        this.changedFlags = changedFlags;
    }
}
