package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import unnamed.AnalyticsLogger;
import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Unit;

/**
 * Logs the Google click and then hands off to onClick. Starting sign-in is left entirely to that
 * callback.
 */
@d6b
final class GoogleLoginAction extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final Function0 onClick;

    @Override // unnamed.Function0
    public final Object invoke() {
        AnalyticsLogger.logEvent(this.context, "LOGIN_SCREEN_GOOGLE_CLICK");
        this.onClick.invoke();
        return Unit.a;
    }

    public GoogleLoginAction(Context context, Function0 function0) {
        super(0);
        this.context = context;
        this.onClick = function0;
    }
}
