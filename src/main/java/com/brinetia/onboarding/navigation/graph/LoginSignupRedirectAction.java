/*
 * Login-screen action that logs LOGIN_SCREEN_SIGNUP_REDIRECT for the context and then hands
 * control to the onComplete callback.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingLogger;

final class LoginSignupRedirectAction extends Lambda implements Function0 {
    public final Context context;
    public final Function0 onComplete;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "LOGIN_SCREEN_SIGNUP_REDIRECT");
    // The callback runs after logging, so the event is recorded even if onComplete throws.
    onComplete.invoke();
    return Unit.INSTANCE;
}

    public LoginSignupRedirectAction(Context context, Function0 onComplete) {
        super(0);
        this.context = context;
        this.onComplete = onComplete;
    }
}
