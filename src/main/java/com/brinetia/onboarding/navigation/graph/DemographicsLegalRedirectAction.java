package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.EventTracker;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Demographics-screen handler that records its own legal-redirect event, then goes to the shared
 * "legal" destination.
 */
@d6b
final class DemographicsLegalRedirectAction extends ci9<sfj> implements k27<sfj> {
    public final Context $context;
    public final NavigationActionsHolder $navigationAction;

    public DemographicsLegalRedirectAction(Context context, NavigationActionsHolder navigationActionsHolder) {
        super(0);
        this.$context = context;
        this.$navigationAction = navigationActionsHolder;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // The event name differs from the signup screen's, so analytics can tell the two entry
        // points apart.
        EventTracker.track(this.$context, "DEMOGRAPHICS_SCREEN_LEGAL_REDIRECT");
        androidx.navigation.f.m(this.$navigationAction.getUserAction().navController, "legal");
        return sfj.a;
    }
}
