package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.LoginState;
import unnamed.OnboardingLogger;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

@d6b
final class PasswordLoginRedirectAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final LoginState loginState;

    @Override
public final sfj invoke() {
    // The event is logged before the "passwordLogin" string is passed with the loginState's
    // navController, so it is recorded whatever that call does.
    OnboardingLogger.logEvent(context, "LOGIN_SCREEN_PASSWORD_LOGIN_REDIRECT");
    androidx.navigation.f.m(loginState.navController, "passwordLogin");
    return sfj.a;
}

    public PasswordLoginRedirectAction(Context context, LoginState loginState) {
        super(0);
        this.context = context;
        this.loginState = loginState;
    }
}
