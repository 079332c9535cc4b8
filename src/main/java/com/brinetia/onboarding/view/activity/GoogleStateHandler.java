package com.brinetia.onboarding.view.activity;

import android.content.Context;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import unnamed.AuthProvider;
import unnamed.AuthState;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;

/**
 * State handler for Google auth result.
 */
@d6b
final class GoogleStateHandler extends ci9<sfj> implements m27<AuthState, sfj> {
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ Context context;

    public GoogleStateHandler(Context context, OnboardingViewModel5 viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object U(Object p0) {
        AuthState state = (AuthState) p0;
        kv8.f(state, "googleState");
        // The provider is always GOOGLE, whatever state arrives. The view model gets the
        // application context, which outlives any activity, rather than the captured one.
        this.viewModel.handleAuthResult(
                this.context.getApplicationContext(),
                AuthProvider.GOOGLE,
                state);
        return sfj.a;
    }
}
