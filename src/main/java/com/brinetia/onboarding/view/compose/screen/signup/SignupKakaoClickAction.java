/*
 * Handles the sign-up click for AuthProvider.KAKAO in three steps: it logs the
 * SIGNUP_SCREEN_KAKAO_CLICK event with the held context, tells the view model to start
 * registration with that provider, then dispatches authentication through the view model using the
 * application context and AuthSource.SignupScreen.INSTANCE.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import android.content.Context;

import com.brinetia.onboarding.viewModel.SignupAuthViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AnalyticsLogger;
import unnamed.AuthProvider;
import unnamed.AuthSource;

final class SignupKakaoClickAction extends Lambda implements Function0 {
    public final Context context;
    public final SignupAuthViewModel viewModel;

    public SignupKakaoClickAction(Context context, SignupAuthViewModel viewModel) {
        super(0);
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        AnalyticsLogger.logEvent(context, "SIGNUP_SCREEN_KAKAO_CLICK");
        viewModel.startRegistration(AuthProvider.KAKAO);
        SignupAuthViewModel vm = this.viewModel;
        // If getApplicationContext returns null the check below throws, but only after the event
        // was logged and startRegistration had already run.
        Context applicationContext = this.context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        vm.dispatchAuth(applicationContext, AuthProvider.KAKAO, AuthSource.SignupScreen.INSTANCE);
        return Unit.INSTANCE;
    }
}
