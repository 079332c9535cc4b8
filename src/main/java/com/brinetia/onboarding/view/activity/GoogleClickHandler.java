package com.brinetia.onboarding.view.activity;

import android.content.Context;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import unnamed.AuthProvider;
import unnamed.ContextUtilsKt;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Click handler for Google auth button.
 */
@d6b
final class GoogleClickHandler extends ci9<sfj> implements k27<sfj> {
    public final /* synthetic */ Context context;
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ k27 onSuccess;

    public GoogleClickHandler(Context context, OnboardingViewModel5 viewModel, k27 onSuccess) {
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

        k27 onSuccessFinal = this.onSuccess;
        // Unlike Facebook, nothing here starts a login or waits for a result. onSuccess runs right
        // after the click is logged and GOOGLE is selected.
        onSuccessFinal.invoke();
        return sfj.a;
    }
}
