/*
 * Receives an AuthState for Google sign-in and forwards it to the view model's handleAuthResult,
 * together with GOOGLE and the captured context's application context.
 */
package com.brinetia.onboarding.view.activity;

import android.content.Context;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AuthProvider;
import unnamed.AuthState;

/**
 * State handler for Google auth result.
 */
final class GoogleStateHandler extends Lambda implements Function1 {
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ Context context;

    public GoogleStateHandler(Context context, OnboardingViewModel5 viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object invoke(Object p0) {
        AuthState state = (AuthState) p0;
        // A null state fails here, naming googleState, before the view model is called.
        Intrinsics.checkNotNullParameter(state, "googleState");
        // The application context is derived on each call rather than stored.
        this.viewModel.handleAuthResult(
                this.context.getApplicationContext(),
                AuthProvider.GOOGLE,
                state);
        return Unit.INSTANCE;
    }
}
