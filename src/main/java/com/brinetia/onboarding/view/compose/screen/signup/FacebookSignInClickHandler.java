/*
 * Handles a tap on the Facebook signup option. It logs an analytics event, tells the view model a
 * registration with AuthProvider.FACEBOOK has started, then asks the FacebookLoginLauncher to log
 * in. The login's outcome goes to a FacebookSignInResultHandler built from the same context and
 * view model, which feeds it back into the view model.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;
import unnamed.AuthProvider;

import com.brinetia.onboarding.authentication.FacebookLoginLauncher;
import com.brinetia.onboarding.viewModel.SignupViewModel;

final class FacebookSignInClickHandler extends Lambda implements Function0 {

    public final Context context;
    public final SignupViewModel viewModel;
    public final FacebookLoginLauncher authenticator;

    @Override
    public final Object invoke() {
        Analytics.logSimpleEvent(this.context, "SIGNUP_SCREEN_FACEBOOK_CLICK");
        // Ordered before login, so the view model hears of the attempt before the launcher is
        // asked to start it.
        this.viewModel.startRegistration(AuthProvider.FACEBOOK);
        FacebookLoginLauncher authenticator = this.authenticator;
        SignupViewModel viewModel = this.viewModel;
        Context context = this.context;
        authenticator.login(new FacebookSignInResultHandler(context, viewModel));
        return Unit.INSTANCE;
    }

    public FacebookSignInClickHandler(Context context, SignupViewModel viewModel, FacebookLoginLauncher facebookLoginLauncher) {
        super(0);
        this.context = context;
        this.viewModel = viewModel;
        this.authenticator = facebookLoginLauncher;
    }
}
