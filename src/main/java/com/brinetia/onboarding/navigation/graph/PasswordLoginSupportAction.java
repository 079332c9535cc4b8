package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.EventTracker;
import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;

/**
 * One-argument handler for the support link. It takes the entered email, records the click, then
 * passes the context and that email to supportHandler.
 */
@d6b
final class PasswordLoginSupportAction extends ci9<sfj> implements m27<String, sfj> {
    public final Context $context;
    public final a37 $supportHandler;

    public PasswordLoginSupportAction(Context context, a37 supportHandler) {
        super(1);
        this.$context = context;
        this.$supportHandler = supportHandler;
    }

    @Override // unnamed.m27
    public final Object U(Object value) {
        String email = (String) value;
        // The argument must be non-null before it is forwarded.
        kv8.f(email, "it");
        EventTracker.track(this.$context, "PASSWORD_LOGIN_SCREEN_SUPPORT_CLICK");
        this.$supportHandler.Q0(this.$context, email);
        return sfj.a;
    }
}
