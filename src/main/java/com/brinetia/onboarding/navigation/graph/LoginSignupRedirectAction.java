package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.OnboardingLogger;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Logs the signup redirect before handing control to onComplete.
 */
@d6b
final class LoginSignupRedirectAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final k27 onComplete;

    @Override
public final sfj invoke() {
    OnboardingLogger.logEvent(context, "LOGIN_SCREEN_SIGNUP_REDIRECT");
    onComplete.invoke();
    return sfj.a;
}

    public LoginSignupRedirectAction(Context context, k27 onComplete) {
        super(0);
        this.context = context;
        this.onComplete = onComplete;
    }
}
