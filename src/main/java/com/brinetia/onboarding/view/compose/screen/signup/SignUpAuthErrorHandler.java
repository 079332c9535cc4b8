/*
 * Handles an authentication error from the server on the signup screen. It logs an analytics event
 * with the error's domain and code, then reports the code, domain and message through the
 * ErrorReporter obtained from ServiceLocator. Finally it clears the error in the view model's UI
 * state. The captured AuthError must be an AuthError.ServerError, because invoke casts it without
 * a check.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.Analytics;
import unnamed.AuthError;
import unnamed.ErrorReporter;
import unnamed.ServiceLocator;
import unnamed.SignupUiState;

import com.brinetia.onboarding.viewModel.SignupViewModel;

final class SignUpAuthErrorHandler extends Lambda implements Function0 {

    public final Context context;
    public final AuthError authError;
    public final SignupViewModel viewModel;

    @Override
    public final Object invoke() {
        Context context = this.context;
        AuthError.ServerError serverError = (AuthError.ServerError) this.authError;
        Bundle bundle = new Bundle();
        bundle.putString("DOMAIN", serverError.domain);
        Integer code = serverError.code;
        // A null code becomes 0 here and again in the report call, so a ServerError with code null
        // is logged with CODE 0.
        bundle.putInt("CODE", code != null ? code.intValue() : 0);
        Analytics.logEvent(context, "SIGNUP_SCREEN_AUTH_ERROR", bundle);
        ErrorReporter errorReporter = ServiceLocator.Companion.get().errorReporter;
        String domain = serverError.domain;
        String message = serverError.message;
        Integer reportedCode = serverError.code;
        // The report reads the code a second time rather than reusing the bundle value; both apply
        // the same null-to-0 rule.
        errorReporter.report(reportedCode != null ? reportedCode.intValue() : 0, context, domain, message);
        MutableStateFlow uiState = this.viewModel.uiState;
        // The error is cleared last, after logging and reporting have read it, using the same copy
        // call as ClearSignUpErrorAction.
        uiState.setValue(SignupUiState.copy((SignupUiState) uiState.getValue(), false, false, false, AuthError.Cleared.INSTANCE, null, 23));
        return Unit.INSTANCE;
    }

    public SignUpAuthErrorHandler(Context context, AuthError authError, SignupViewModel viewModel) {
        super(0);
        this.context = context;
        this.authError = authError;
        this.viewModel = viewModel;
    }
}
