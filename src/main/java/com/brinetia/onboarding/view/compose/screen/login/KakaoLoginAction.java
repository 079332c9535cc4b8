/*
 * Handles a Kakao login click directly. Unlike the Facebook path, no launcher or result callback
 * is involved. The click is logged, and then handleSocialResult is called at once with the KAKAO
 * provider and an empty state.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AnalyticsLogger;
import unnamed.SocialAuthState;
import unnamed.SocialProvider;
import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

final class KakaoLoginAction extends Lambda implements Function0 {
    public final Context context;
    public final OnboardingViewModel3 viewModel;

    @Override // unnamed.Function0
    public final Object invoke() {
        // The click is logged before the view model call, so it is recorded even if that call
        // throws.
        AnalyticsLogger.logEvent(this.context, "LOGIN_SCREEN_KAKAO_CLICK");
        OnboardingViewModel3 onboardingViewModel = this.viewModel;
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        // SocialAuthState.Empty is passed because no provider result exists at the moment of the
        // click.
        onboardingViewModel.handleSocialResult(applicationContext, SocialProvider.KAKAO, SocialAuthState.Empty.INSTANCE);
        return Unit.INSTANCE;
    }

    public KakaoLoginAction(Context context, OnboardingViewModel3 onboardingViewModel) {
        super(0);
        this.context = context;
        this.viewModel = onboardingViewModel;
    }
}
