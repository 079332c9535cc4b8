package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.EventTracker;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Signup-screen handler that records the legal-redirect event, then moves the shared nav
 * controller to the "legal" destination.
 */
@d6b
final class SignupLegalRedirectAction extends ci9<sfj> implements k27<sfj> {
    public final Context $context;
    public final NavigationActionsHolder $navigationAction;

    public SignupLegalRedirectAction(Context context, NavigationActionsHolder navigationActionsHolder) {
        super(0);
        this.$context = context;
        this.$navigationAction = navigationActionsHolder;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // Tracking comes first, so the event is logged even if navigation throws.
        EventTracker.track(this.$context, "SIGNUP_SCREEN_LEGAL_REDIRECT");
        androidx.navigation.f.m(this.$navigationAction.getUserAction().navController, "legal");
        return sfj.a;
    }
}
