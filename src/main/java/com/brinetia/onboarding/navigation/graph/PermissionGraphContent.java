/*
 * Composable restart body that calls OnboardingNavGraphs.showLegalScreen again with the captured
 * navigator, navigation actions holder and completion callback. The two-argument invoke casts its
 * arguments to Composer and Integer and forwards them to Q0.
 */
package com.brinetia.onboarding.navigation.graph;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingNavigator;

final class PermissionGraphContent extends Lambda implements Function2 {
    public final OnboardingNavigator navigator;
    public final NavigationActionsHolder navigationAction;
    public final Function0 onComplete;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Q0((Composer) obj, (Integer) obj2);
    }

public final Unit Q0(Composer composer, Integer num) {
    num.intValue();
    // changedFlags gets its lowest bit set before being passed on, e.g. 2 becomes 3, while the
    // Integer argument is only unboxed, which throws if it is null.
    OnboardingNavGraphs.showLegalScreen(navigator, navigationAction, onComplete, composer, changedFlags | 1);
    return Unit.INSTANCE;
}

    public PermissionGraphContent(OnboardingNavigator navigator, NavigationActionsHolder navigationAction, Function0 onComplete, int changedFlags) {
        super(2);
        this.navigator = navigator;
        this.navigationAction = navigationAction;
        this.onComplete = onComplete;
        this.changedFlags = changedFlags;
    }
}
