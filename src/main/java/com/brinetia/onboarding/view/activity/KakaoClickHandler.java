/*
 * Runs when the Kakao option is chosen. It logs a click analytics event with no extras, marks
 * KAKAO as selected, and at once calls handleAuthResult with AuthState.Idle and the application
 * context. Unlike the Facebook and Google handlers, no launcher or result callback takes part.
 */
package com.brinetia.onboarding.view.activity;

import android.content.Context;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AuthProvider;
import unnamed.AuthState;
import unnamed.ContextUtilsKt;

/**
 * Click handler for Kakao auth button.
 */
final class KakaoClickHandler extends Lambda implements Function0 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ OnboardingViewModel5 viewModel;

    public KakaoClickHandler(Context context, OnboardingViewModel5 viewModel) {
        super(0);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Context ctx = this.context;

        ContextUtilsKt.logAnalyticsEvent(ctx, "GUEST_BOTTOM_SHEET_KAKAO_CLICK", null);

        OnboardingViewModel5 vm = this.viewModel;
        AuthProvider provider = AuthProvider.KAKAO;
        vm.selectProvider(provider);

        Context appCtx = ctx.getApplicationContext();
        // Uses the same provider value that was just passed to selectProvider.
        vm.handleAuthResult(appCtx, provider, AuthState.Idle.INSTANCE);

        return Unit.INSTANCE;
    }
}
