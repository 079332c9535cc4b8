/*
 * Handles an auth failure held by the onboarding view model. It logs an analytics event with the
 * error's domain and code, then passes domain, message and code to the app's AuthErrorReporter,
 * and finally replaces the event in the view model's mutable UI state with AuthEvent.Cleared.
 * These steps run in that order on each invoke, and the captured event must be an AuthEvent.Error.
 */
package com.brinetia.onboarding.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AppServices;
import unnamed.AuthErrorReporter;
import unnamed.AuthEvent;
import unnamed.ContextUtilsKt;
import unnamed.OnboardingUiState;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Error handler for auth failures: logs and reports the error, then clears the event from the UI state.
 */
final class AuthErrorHandler extends Lambda implements Function0 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ AuthEvent event;
    public final /* synthetic */ OnboardingViewModel5 viewModel;

    public AuthErrorHandler(Context context, AuthEvent error, OnboardingViewModel5 viewModel) {
        super(0);
        this.context = context;
        this.event = error;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        Context ctx = this.context;
        AuthEvent evt = this.event;

        // Throws ClassCastException when the captured event is not an AuthEvent.Error, so nothing
        // is logged or reported in that case.
        AuthEvent.Error err = (AuthEvent.Error) evt;

        Bundle bundle = new Bundle();
        bundle.putString("DOMAIN", err.domain);
        Integer payload = err.code;
        // A null code is sent as 0 to both the bundle and the reporter, while a code of 7 stays 7.
        bundle.putInt("CODE", payload != null ? payload.intValue() : 0);

        ContextUtilsKt.logAnalyticsEvent(ctx, "GUEST_BOTTOM_SHEET_AUTH_ERROR", bundle);

        AuthErrorReporter reporter = ((AppServices.Holder) null).getInstance().authErrorReporter;
        String domain = err.domain;
        String msg = err.message;
        Integer codeObj = err.code;

        int code = codeObj != null ? codeObj.intValue() : 0;
        reporter.reportError(code, ctx, domain, msg);

        MutableStateFlow mutableFlow = this.viewModel.mutableUiState;
        OnboardingUiState currentState = (OnboardingUiState) mutableFlow.getValue();
        // Copies the current state with three boolean arguments set to false, the event set to
        // Cleared and a null argument; the final 23 is passed as it stands.
        OnboardingUiState newState = OnboardingUiState.copy(
                currentState,
                false,
                false,
                false,
                AuthEvent.Cleared.INSTANCE,
                null,
                23);

        // Publishing the copy replaces the stored error, so readers of the flow see Cleared in
        // place of the error just handled.
        mutableFlow.setValue(newState);
        return Unit.INSTANCE;
    }
}
