/*
 * Forgot-password callback that tracks the click event, then asks the navigation object in the
 * shared OnboardingModule.config to open the forgot-password flow for the stored context.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.brinetia.onboarding.module.singleton.OnboardingModule;
import unnamed.EventTracker;
import unnamed.PasswordLoginNavigator;

final class PasswordLoginForgotAction extends Lambda implements Function0 {
    public final Context $context;
    public final PasswordLoginNavigator $viewModelProvider;

    public PasswordLoginForgotAction(Context context, PasswordLoginNavigator viewModelProvider) {
        super(0);
        this.$context = context;
        this.$viewModelProvider = viewModelProvider;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        EventTracker.track(this.$context, "PASSWORD_LOGIN_SCREEN_FORGOT_CLICK");
        this.$viewModelProvider.getClass();
        // Throws NullPointerException naming "context" if the stored context is null, before the
        // navigation call is made.
        Intrinsics.checkNotNullParameter(this.$context, "context");
        // The config is read statically on every call, so the navigation object it holds at click
        // time is the one used, not the one present when this callback was built.
        OnboardingModule.config.getNavigation().openForgotPassword(this.$context);
        return Unit.INSTANCE;
    }
}
