/*
 * Signup screen callback that records the demographics-redirect event and then gives the current
 * navigation controller and the "demographics" route to NavBackStackEntry.m, returning Unit.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.EventTracker;

final class SignupDemographicsRedirectAction extends Lambda implements Function0 {
    public final Context $context;
    public final NavigationActionsHolder $navigationAction;

    public SignupDemographicsRedirectAction(Context context, NavigationActionsHolder navigationActionsHolder) {
        super(0);
        this.$context = context;
        this.$navigationAction = navigationActionsHolder;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        EventTracker.track(this.$context, "SIGNUP_SCREEN_DEMOGRAPHICS_REDIRECT");
        // The holder is stored rather than its controller, so getUserAction is read on every call.
        // The event above has already been logged if this call fails.
        androidx.navigation.NavBackStackEntry.m(this.$navigationAction.getUserAction().navController, "demographics");
        return Unit.INSTANCE;
    }
}
