/*
 * Tracks a legal-redirect event for the demographics screen, then passes the current navigation
 * controller and the "legal" route to NavBackStackEntry.m. It is a no-argument callback that
 * returns Unit.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.EventTracker;

final class DemographicsLegalRedirectAction extends Lambda implements Function0 {
    public final Context $context;
    public final NavigationActionsHolder $navigationAction;

    public DemographicsLegalRedirectAction(Context context, NavigationActionsHolder navigationActionsHolder) {
        super(0);
        this.$context = context;
        this.$navigationAction = navigationActionsHolder;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // Tracking runs first, so the event is already recorded if the route call after it throws.
        EventTracker.track(this.$context, "DEMOGRAPHICS_SCREEN_LEGAL_REDIRECT");
        androidx.navigation.NavBackStackEntry.m(this.$navigationAction.getUserAction().navController, "legal");
        return Unit.INSTANCE;
    }
}
