/*
 * Composable restart body that calls OnboardingNavGraphs.showPermissionsScreen again with the
 * captured navigator, usage-access navigator, extras bundle and completion callback. Its
 * two-argument invoke casts the raw arguments to Composer and Integer and forwards them to Q0.
 */
package com.brinetia.onboarding.navigation.graph;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingNavigator;
import unnamed.UsageAccessNavigator;

final class PermissionsGraphContent extends Lambda implements Function2 {
    public final OnboardingNavigator navigator;
    public final UsageAccessNavigator permissionNavigator;
    public final Bundle extras;
    public final Function0 onComplete;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composer, Object num) {
        return Q0((Composer) composer, (Integer) num);
    }

public final Unit Q0(Composer composer, Integer num) {
    num.intValue();
    // The argument order must match showPermissionsScreen. changedFlags gains its lowest bit, e.g.
    // 8 becomes 9, while the Integer given to Q0 is only unboxed and so throws if it is null.
    OnboardingNavGraphs.showPermissionsScreen(navigator, permissionNavigator, extras, onComplete, composer, changedFlags | 1);
    return Unit.INSTANCE;
}

    public PermissionsGraphContent(OnboardingNavigator navigator, UsageAccessNavigator permissionNavigator, Bundle extras, Function0 onComplete, int changedFlags) {
        super(2);
        this.navigator = navigator;
        this.permissionNavigator = permissionNavigator;
        this.extras = extras;
        this.onComplete = onComplete;
        this.changedFlags = changedFlags;
    }
}
