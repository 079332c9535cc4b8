package com.brinetia.onboarding.view.compose.screen.signup;

import android.content.Context;

import com.brinetia.onboarding.viewModel.SignupAuthViewModel;

import unnamed.AnalyticsLogger;
import unnamed.AuthProvider;
import unnamed.AuthSource;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kv8;
import unnamed.sfj;

/**
 * Click handler for the Kakao signup button. It logs the analytics event, starts registration for
 * KAKAO, then dispatches auth, in that order.
 */
@d6b
final class SignupKakaoClickAction extends ci9<sfj> implements k27<sfj> {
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
        // The view model gets the application context, not the captured one, together with the
        // signup-screen source.
        Context applicationContext = this.context.getApplicationContext();
        kv8.e(applicationContext, "context.applicationContext");
        vm.dispatchAuth(applicationContext, AuthProvider.KAKAO, AuthSource.SignupScreen.INSTANCE);
        return sfj.a;
    }
}
