/*
 * Handles a Facebook login click. It logs an analytics event with the captured context, then
 * starts the launcher's login and hands it a FacebookSignInAction built from the same context and
 * view model, so the launcher's result ends up in the view model.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AnalyticsLogger;
import com.brinetia.onboarding.authentication.FacebookLoginLauncher;
import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

final class FacebookLoginAction extends Lambda implements Function0 {
    public final FacebookLoginLauncher authenticator;
    public final Context context;
    public final OnboardingViewModel3 viewModel;

    @Override // unnamed.Function0
    public final Object invoke() {
        // The click is logged before login starts, so the event is recorded even if starting the
        // login throws.
        AnalyticsLogger.logEvent(this.context, "LOGIN_SCREEN_FACEBOOK_CLICK");
        this.authenticator.login(new FacebookSignInAction(this.context, this.viewModel));
        return Unit.INSTANCE;
    }

    public FacebookLoginAction(Context context, FacebookLoginLauncher facebookLoginLauncher, OnboardingViewModel3 onboardingViewModel) {
        super(0);
        this.context = context;
        this.authenticator = facebookLoginLauncher;
        this.viewModel = onboardingViewModel;
    }
}
