/*
 * Handles a tap on the Google signup option. It logs an analytics event, marks a registration with
 * AuthProvider.GOOGLE as started, then calls the supplied onSuccess callback.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;
import unnamed.AuthProvider;

import com.brinetia.onboarding.viewModel.SignupViewModel;

final class GoogleSignInClickHandler extends Lambda implements Function0 {

    public final Context context;
    public final SignupViewModel viewModel;
    public final Function0 onSuccess;

    @Override
    public final Object invoke() {
        Analytics.logSimpleEvent(this.context, "SIGNUP_SCREEN_GOOGLE_CLICK");
        this.viewModel.startRegistration(AuthProvider.GOOGLE);
        // Unlike the Facebook handler, this starts no login itself; anything further is done by
        // the caller's onSuccess, which runs only after the view model has been told.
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
