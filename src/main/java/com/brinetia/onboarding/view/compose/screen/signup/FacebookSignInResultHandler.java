/*
 * Receives the AuthState that the Facebook login delivers and forwards it to the view model's
 * dispatchAuth, tagged with AuthProvider.FACEBOOK. It passes the application context rather than
 * the captured context.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AuthProvider;
import unnamed.AuthState;

import com.brinetia.onboarding.viewModel.SignupViewModel;

final class FacebookSignInResultHandler extends Lambda implements Function1 {

    public final SignupViewModel viewModel;
    public final Context context;

    @Override
    public final Object invoke(Object arg) {
        AuthState facebookState = (AuthState) arg;
        // A null state throws here, before the view model or context is used.
        Intrinsics.checkNotNullParameter(facebookState, "facebookState");
        SignupViewModel viewModel = this.viewModel;
        // The application context of the captured context is passed on and is checked for null in
        // turn, so dispatchAuth never receives null.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        viewModel.dispatchAuth(applicationContext, AuthProvider.FACEBOOK, facebookState);
        return Unit.INSTANCE;
    }

    public FacebookSignInResultHandler(Context context, SignupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }
}
