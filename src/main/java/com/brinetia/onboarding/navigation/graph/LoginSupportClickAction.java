/*
 * Support-link action for the login screen. It takes a string, logs LOGIN_SCREEN_SUPPORT_CLICK,
 * and hands the context and that string to supportLauncher.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingLogger;

final class LoginSupportClickAction extends Lambda implements Function1 {
    public final Context context;
    public final Function2 supportLauncher;

    @Override
    public final Object invoke(Object obj) {
        return U((String) obj);
    }

public final Unit U(String str) {
    String url = str;
    // A null string throws here, before any logging or launch happens.
    Intrinsics.checkNotNullParameter(url, "it");
    OnboardingLogger.logEvent(context, "LOGIN_SCREEN_SUPPORT_CLICK");
    // The context comes first and the string second, matching the two parameters of
    // supportLauncher.
    supportLauncher.invoke(context, url);
    return Unit.INSTANCE;
}

    public LoginSupportClickAction(Context context, Function2 supportLauncher) {
        super(1);
        this.context = context;
        this.supportLauncher = supportLauncher;
    }
}
