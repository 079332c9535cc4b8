package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.EventTracker;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Handler that records the demographics-signup legal-redirect event, then goes to the shared
 * "legal" destination.
 */
@d6b
final class DemographicsSignupLegalRedirectAction extends ci9<sfj> implements k27<sfj> {
    public final Context $context;
    public final NavigationActionsHolder $navigationAction;

    public DemographicsSignupLegalRedirectAction(Context context, NavigationActionsHolder navigationActionsHolder) {
        super(0);
        this.$context = context;
        this.$navigationAction = navigationActionsHolder;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // This event name is distinct from the other two legal redirects, so reports can separate
        // all three entry points.
        EventTracker.track(this.$context, "DEMOGRAPHICS_SIGNUP_SCREEN_LEGAL_REDIRECT");
        androidx.navigation.f.m(this.$navigationAction.getUserAction().navController, "legal");
        return sfj.a;
    }
}
