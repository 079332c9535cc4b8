/*
 * Reports a server-side login error and then clears it: the error's domain and code go into a
 * "LOGIN_SCREEN_AUTH_ERROR" analytics event, then code, domain and message go to the tracker from
 * ServiceLocator, and last the view model's clearError runs.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;
import android.os.Bundle;

import com.brinetia.onboarding.viewModel.OnboardingViewModel3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;
import unnamed.AnalyticsTracker;
import unnamed.LoginError;
import unnamed.ServiceLocator;

final class LoginErrorReportAction extends Lambda implements Function0 {
    public final Context context;
    public final LoginError error;
    public final OnboardingViewModel3 viewModel;

    @Override
    public final Object invoke() {
        Context context = this.context;
        // The captured error must be a LoginError.Server; any other LoginError subtype makes this
        // cast throw before anything is logged or cleared.
        LoginError.Server error = (LoginError.Server) this.error;
        Bundle bundle = new Bundle();
        bundle.putString("DOMAIN", error.domain);
        Integer code = error.code;
        // A null code is sent as 0 here and again in trackError, so a missing code and a code of 0
        // arrive the same way.
        bundle.putInt("CODE", code != null ? code.intValue() : 0);
        Analytics.logEvent(context, "LOGIN_SCREEN_AUTH_ERROR", bundle);
        AnalyticsTracker tracker = ServiceLocator.Companion.getInstance().tracker;
        String domain = error.domain;
        String message = error.message;
        Integer code2 = error.code;
        tracker.trackError(code2 != null ? code2.intValue() : 0, context, domain, message);
        viewModel.clearError();
        return Unit.INSTANCE;
    }

    public LoginErrorReportAction(Context context, LoginError error, OnboardingViewModel3 viewModel) {
        super(0);
        this.context = context;
        this.error = error;
        this.viewModel = viewModel;
    }
}
