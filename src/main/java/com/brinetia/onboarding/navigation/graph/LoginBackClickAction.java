/*
 * Back-button action for the login screen: logs LOGIN_SCREEN_BACK_CLICK for the context and then
 * runs the onComplete callback.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingLogger;

final class LoginBackClickAction extends Lambda implements Function0 {
    public final Context context;
    public final Function0 onComplete;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "LOGIN_SCREEN_BACK_CLICK");
    // The callback runs after logging, so the event is recorded before whatever onComplete does.
    onComplete.invoke();
    return Unit.INSTANCE;
}

    public LoginBackClickAction(Context context, Function0 onComplete) {
        super(0);
        this.context = context;
        this.onComplete = onComplete;
    }
}
