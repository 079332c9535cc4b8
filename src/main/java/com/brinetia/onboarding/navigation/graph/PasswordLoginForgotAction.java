package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.EventTracker;
import unnamed.LoginDependencies;
import unnamed.PasswordLoginNavigator;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kv8;
import unnamed.sfj;

/**
 * Forgot-password handler: records the click, then opens the forgot-password flow with the
 * captured context.
 */
@d6b
final class PasswordLoginForgotAction extends ci9<sfj> implements k27<sfj> {
    public final Context $context;
    public final PasswordLoginNavigator $viewModelProvider;

    public PasswordLoginForgotAction(Context context, PasswordLoginNavigator viewModelProvider) {
        super(0);
        this.$context = context;
        this.$viewModelProvider = viewModelProvider;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // The event is tracked before the flow is opened, so it is logged even when opening fails.
        EventTracker.track(this.$context, "PASSWORD_LOGIN_SCREEN_FORGOT_CLICK");
        this.$viewModelProvider.getClass();
        kv8.f(this.$context, "context");
        ((LoginDependencies.Accessor) null).components().forgotPassword.open(this.$context);
        return sfj.a;
    }
}
