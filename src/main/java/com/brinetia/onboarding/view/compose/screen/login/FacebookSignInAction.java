/*
 * Receives the Facebook sign-in outcome as a SocialAuthState and forwards it to the view model's
 * handleSocialResult, tagged with the FACEBOOK provider. The view model gets the application
 * context rather than the captured one.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SocialAuthState;
import unnamed.SocialProvider;
import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

final class FacebookSignInAction extends Lambda implements Function1 {
    public final Context context;
    public final OnboardingViewModel3 viewModel;

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        SocialAuthState socialAuthState = (SocialAuthState) obj;
        // The state is required: a null result throws before the view model is touched.
        Intrinsics.checkNotNullParameter(socialAuthState, "facebookState");
        OnboardingViewModel3 onboardingViewModel = this.viewModel;
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        // This checks that getApplicationContext returned non-null, so a null fails here instead
        // of inside the view model.
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        onboardingViewModel.handleSocialResult(applicationContext, SocialProvider.FACEBOOK, socialAuthState);
        return Unit.INSTANCE;
    }

    public FacebookSignInAction(Context context, OnboardingViewModel3 onboardingViewModel) {
        super(1);
        this.viewModel = onboardingViewModel;
        this.context = context;
    }
}
