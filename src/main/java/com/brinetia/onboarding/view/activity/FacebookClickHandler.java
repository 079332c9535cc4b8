/*
 * Runs when the Facebook option is chosen. It logs a click analytics event with no extras, marks
 * FACEBOOK as the selected provider in the view model, and starts the Facebook login. The launcher
 * reports each resulting AuthState to a new FacebookStateHandler, which is built from the same
 * context and view model and forwards the state back to the view model.
 */
package com.brinetia.onboarding.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.brinetia.onboarding.authentication.FacebookLoginLauncher;
import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AuthProvider;
import unnamed.ContextUtilsKt;

/**
 * Click handler for Facebook auth button.
 */
final class FacebookClickHandler extends Lambda implements Function0 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ FacebookLoginLauncher loginLauncher;

    public FacebookClickHandler(Context context, OnboardingViewModel5 viewModel, FacebookLoginLauncher authManager) {
        super(0);
        this.context = context;
        this.viewModel = viewModel;
        this.loginLauncher = authManager;
    }

    @Override
    public final Object invoke() {
        Context ctx = this.context;
        String eventName = "GUEST_BOTTOM_SHEET_FACEBOOK_CLICK";

        Bundle dataBundle = null;
        ContextUtilsKt.logAnalyticsEvent(ctx, eventName, dataBundle);

        AuthProvider providerEnum = AuthProvider.FACEBOOK;
        OnboardingViewModel5 vm = this.viewModel;
        // The selection is made before login starts, so the provider is already set whenever the
        // result handler runs.
        vm.selectProvider(providerEnum);

        FacebookLoginLauncher launcher = this.loginLauncher;
        OnboardingViewModel5 viewModelFinal = this.viewModel;
        Context contextFinal = this.context;

        launcher.login(new FacebookStateHandler(contextFinal, viewModelFinal));
        return Unit.INSTANCE;
    }
}
