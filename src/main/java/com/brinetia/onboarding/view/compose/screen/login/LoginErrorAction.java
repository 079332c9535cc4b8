/*
 * Handles an authentication error result. It logs the error's domain and code to analytics, sends
 * the code, domain and message to the app's error reporter, and finally resets the login view
 * model's result to Idle while keeping the rest of its UI state.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AppServices;
import unnamed.AuthErrorReporter;
import unnamed.ContextUtilsKt;
import unnamed.LoginResult;
import unnamed.LoginUiState;
import com.brinetia.onboarding.viewModel.LoginViewModel;

final class LoginErrorAction extends Lambda implements Function0 {
    public final LoginViewModel accountViewModel;
    public final Context context;
    public final LoginResult loginResult;

    @Override // unnamed.Function0
    public final Object invoke() {
        Context context = this.context;
        // The captured result must be a LoginResult.Error; any other subtype fails this cast
        // before anything is logged.
        LoginResult.Error error = (LoginResult.Error) this.loginResult;
        Bundle bundle = new Bundle();
        bundle.putString("DOMAIN", error.domain);
        Integer num = error.code;
        // A null code is logged as 0. For example, an error with domain set and code null produces
        // CODE 0.
        bundle.putInt("CODE", num != null ? num.intValue() : 0);
        ContextUtilsKt.logAnalyticsEvent(context, "PASSWORD_LOGIN_SCREEN_AUTH_ERROR", bundle);
        AuthErrorReporter authErrorReporter = AppServices.Companion.get().errorReporter;
        String str = error.domain;
        String str2 = error.message;
        Integer num2 = error.code;
        // The same null-to-0 rule applies here. The reporter takes the code first, then the
        // context, domain and message.
        authErrorReporter.report(num2 != null ? num2.intValue() : 0, context, str, str2);
        LoginViewModel loginViewModel = this.accountViewModel;
        // The mask 7 is 0b111, so copy$default keeps the current values of the first three fields
        // and ignores the three false arguments. Only the fourth field, the result, is replaced
        // with Idle.
        loginViewModel.setUiState(LoginUiState.copy$default(loginViewModel.getUiState(), false, false, false, LoginResult.Idle.INSTANCE, 7));
        return Unit.INSTANCE;
    }

    public LoginErrorAction(Context context, LoginResult loginResult, LoginViewModel loginViewModel) {
        super(0);
        this.context = context;
        this.loginResult = loginResult;
        this.accountViewModel = loginViewModel;
    }
}
