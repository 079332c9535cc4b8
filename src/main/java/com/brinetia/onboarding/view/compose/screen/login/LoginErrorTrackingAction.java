/*
 * Logs a "LOGIN_SCREEN_AUTH_ERROR" analytics event for a typed login error, the same event name
 * LoginErrorReportAction uses but with a "TYPE" key instead of "DOMAIN" and "CODE"; no view model
 * state is cleared.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;
import unnamed.LoginError;

final class LoginErrorTrackingAction extends Lambda implements Function0 {
    public final Context context;
    public final LoginError error;

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        // The error must be a LoginError.Type or the cast throws before the event is logged.
        bundle.putString("TYPE", ((LoginError.Type) error).type.name());
        Analytics.logEvent(context, "LOGIN_SCREEN_AUTH_ERROR", bundle);
        return Unit.INSTANCE;
    }

    public LoginErrorTrackingAction(Context context, LoginError error) {
        super(0);
        this.context = context;
        this.error = error;
    }
}
