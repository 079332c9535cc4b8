/*
 * One-argument callback for the password login support click: it takes an email string, logs the
 * support event, and passes the context and email to the wrapped two-argument handler.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.EventTracker;

final class PasswordLoginSupportAction extends Lambda implements Function1 {
    public final Context $context;
    public final Function2 $supportHandler;

    public PasswordLoginSupportAction(Context context, Function2 supportHandler) {
        super(1);
        this.$context = context;
        this.$supportHandler = supportHandler;
    }

    @Override // unnamed.m27
    public final Object invoke(Object value) {
        String email = (String) value;
        // A null email throws NullPointerException here, before any event is tracked; an argument
        // that is not a String already fails at the cast above.
        Intrinsics.checkNotNullParameter(email, "it");
        EventTracker.track(this.$context, "PASSWORD_LOGIN_SCREEN_SUPPORT_CLICK");
        // The handler's return value is ignored, and Unit is returned regardless.
        this.$supportHandler.invoke(this.$context, email);
        return Unit.INSTANCE;
    }
}
