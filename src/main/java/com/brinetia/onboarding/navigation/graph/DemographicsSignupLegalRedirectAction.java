/*
 * Callback for the demographics signup screen that records its own legal-redirect event, then
 * hands the navigation controller and the "legal" route to NavBackStackEntry.m and returns Unit.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.EventTracker;

final class DemographicsSignupLegalRedirectAction extends Lambda implements Function0 {
    public final Context $context;
    public final NavigationActionsHolder $navigationAction;

    public DemographicsSignupLegalRedirectAction(Context context, NavigationActionsHolder navigationActionsHolder) {
        super(0);
        this.$context = context;
        this.$navigationAction = navigationActionsHolder;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        EventTracker.track(this.$context, "DEMOGRAPHICS_SIGNUP_SCREEN_LEGAL_REDIRECT");
        // The controller is fetched from the holder on each call, not at construction, so the
        // controller getUserAction holds when the click happens is the one used.
        androidx.navigation.NavBackStackEntry.m(this.$navigationAction.getUserAction().navController, "legal");
        return Unit.INSTANCE;
    }
}
