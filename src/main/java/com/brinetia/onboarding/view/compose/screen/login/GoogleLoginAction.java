/*
 * Handles a Google login click by logging an analytics event and then calling the supplied
 * onClick.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AnalyticsLogger;

final class GoogleLoginAction extends Lambda implements Function0 {
    public final Context context;
    public final Function0 onClick;

    @Override // unnamed.Function0
    public final Object invoke() {
        // The event is logged first, so it is recorded even if onClick later throws.
        AnalyticsLogger.logEvent(this.context, "LOGIN_SCREEN_GOOGLE_CLICK");
        this.onClick.invoke();
        return Unit.INSTANCE;
    }

    public GoogleLoginAction(Context context, Function0 function0) {
        super(0);
        this.context = context;
        this.onClick = function0;
    }
}
