package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.SocialAuthState;
import unnamed.SocialProvider;
import unnamed.Unit;
import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

/**
 * Receives the Facebook sign-in state and forwards it to the view model, tagged with the FACEBOOK
 * provider.
 */
@d6b
final class FacebookSignInAction extends Lambda<Unit> implements Function1<SocialAuthState, Unit> {
    public final Context context;
    public final OnboardingViewModel3 viewModel;

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        SocialAuthState socialAuthState = (SocialAuthState) obj;
        Intrinsics.f(socialAuthState, "facebookState");
        OnboardingViewModel3 onboardingViewModel = this.viewModel;
        Context context = this.context;
        // The application context is passed, not the captured one. This way the view model never
        // receives the screen's shorter-lived context.
        Context applicationContext = context.getApplicationContext();
        Intrinsics.e(applicationContext, "context.applicationContext");
        onboardingViewModel.handleSocialResult(applicationContext, SocialProvider.FACEBOOK, socialAuthState);
        return Unit.a;
    }

    public FacebookSignInAction(Context context, OnboardingViewModel3 onboardingViewModel) {
        super(1);
        this.viewModel = onboardingViewModel;
        this.context = context;
    }
}
