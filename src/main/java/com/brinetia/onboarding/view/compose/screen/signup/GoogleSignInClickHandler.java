package com.brinetia.onboarding.view.compose.screen.signup;

import android.content.Context;

import unnamed.Analytics;
import unnamed.AuthProvider;
import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Unit;

import com.brinetia.onboarding.viewModel.SignupViewModel;

/**
 * Click handler that logs the click, starts Google registration, and then hands off to onSuccess.
 */
@ComposeMarker
final class GoogleSignInClickHandler extends FunctionBase<Unit> implements Function0<Unit> {

    public final Context context;
    public final SignupViewModel viewModel;
    public final Function0 onSuccess;

    @Override
    public final Object invoke() {
        Analytics.logSimpleEvent(this.context, "SIGNUP_SCREEN_GOOGLE_CLICK");
        this.viewModel.startRegistration(AuthProvider.GOOGLE);
        // onSuccess runs synchronously right after startRegistration, whatever the sign-in
        // outcome.
        this.onSuccess.invoke();
        return Unit.INSTANCE;
    }

    public GoogleSignInClickHandler(Context context, SignupViewModel viewModel, Function0 function0) {
        super(0);
        this.context = context;
        this.viewModel = viewModel;
        this.onSuccess = function0;
    }
}
