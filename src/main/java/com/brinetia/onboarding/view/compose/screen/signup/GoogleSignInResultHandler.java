/*
 * Receives the AuthState that Google sign-in delivers and forwards it to the view model's
 * dispatchAuth, tagged with AuthProvider.GOOGLE. The view model gets the application context of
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

final class GoogleSignInResultHandler extends Lambda implements Function1 {

    public final SignupViewModel viewModel;
    public final Context context;

    @Override
    public final Object invoke(Object arg) {
        AuthState googleState = (AuthState) arg;
        // A null state throws here, so dispatchAuth is only reached with a real state.
        Intrinsics.checkNotNullParameter(googleState, "googleState");
        SignupViewModel viewModel = this.viewModel;
        // The application context is taken at invoke time and checked for null before it is handed
        // on.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        viewModel.dispatchAuth(applicationContext, AuthProvider.GOOGLE, googleState);
        return Unit.INSTANCE;
    }

    public GoogleSignInResultHandler(Context context, SignupViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
        this.context = context;
    }
}
