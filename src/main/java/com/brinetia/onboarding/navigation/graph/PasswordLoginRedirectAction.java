/*
 * Login-screen action that logs LOGIN_SCREEN_PASSWORD_LOGIN_REDIRECT, then passes the login
 * state's navController and the string passwordLogin to NavBackStackEntry.m.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LoginState;
import unnamed.OnboardingLogger;

final class PasswordLoginRedirectAction extends Lambda implements Function0 {
    public final Context context;
    public final LoginState loginState;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "LOGIN_SCREEN_PASSWORD_LOGIN_REDIRECT");
    // The navController is read from loginState at each invocation, not captured at construction.
    androidx.navigation.NavBackStackEntry.m(loginState.navController, "passwordLogin");
    return Unit.INSTANCE;
}

    public PasswordLoginRedirectAction(Context context, LoginState loginState) {
        super(0);
        this.context = context;
        this.loginState = loginState;
    }
}
