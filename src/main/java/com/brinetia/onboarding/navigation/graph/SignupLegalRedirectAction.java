/*
 * Signup screen callback for the legal link that logs the legal-redirect event, then passes the
 * navigation controller and the "legal" route to NavBackStackEntry.m.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.EventTracker;

final class SignupLegalRedirectAction extends Lambda implements Function0 {
    public final Context $context;
    public final NavigationActionsHolder $navigationAction;

    public SignupLegalRedirectAction(Context context, NavigationActionsHolder navigationActionsHolder) {
        super(0);
        this.$context = context;
        this.$navigationAction = navigationActionsHolder;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        EventTracker.track(this.$context, "SIGNUP_SCREEN_LEGAL_REDIRECT");
        // This uses the same route string as the demographics legal callbacks, so only the tracked
        // event name tells this signup-screen click apart from those.
        androidx.navigation.NavBackStackEntry.m(this.$navigationAction.getUserAction().navController, "legal");
        return Unit.INSTANCE;
    }
}
