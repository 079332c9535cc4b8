/*
 * Runs when the Google option is chosen. It logs a click analytics event with no extras, marks
 * GOOGLE as the selected provider in the view model, and then runs the onSuccess callback it was
 * given. No login is started here; whatever onSuccess does happens after the selection.
 */
package com.brinetia.onboarding.view.activity;

import android.content.Context;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AuthProvider;
import unnamed.ContextUtilsKt;

/**
 * Click handler for Google auth button.
 */
final class GoogleClickHandler extends Lambda implements Function0 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ Function0 onSuccess;

    public GoogleClickHandler(Context context, OnboardingViewModel5 viewModel, Function0 onSuccess) {
        super(0);
        this.context = context;
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke() {
        Context ctx = this.context;
        String eventName = "GUEST_BOTTOM_SHEET_GOOGLE_CLICK";

        ContextUtilsKt.logAnalyticsEvent(ctx, eventName, null);

        AuthProvider providerEnum = AuthProvider.GOOGLE;
        OnboardingViewModel5 vm = this.viewModel;
        vm.selectProvider(providerEnum);

        Function0 onSuccessFinal = this.onSuccess;
        // Runs after selectProvider, so the view model already holds GOOGLE when the callback
        // executes.
        onSuccessFinal.invoke();
        return Unit.INSTANCE;
    }
}
