package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.OnboardingLogger;
import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;

@d6b
final class LoginSupportClickAction extends ci9<sfj> implements m27<String, sfj> {
    public final Context context;
    public final a37 supportLauncher;

    @Override
public final sfj U(String str) {
    String url = str;
    kv8.f(url, "it");
    // The click is logged before supportLauncher runs. The URL is not part of the logged event.
    OnboardingLogger.logEvent(context, "LOGIN_SCREEN_SUPPORT_CLICK");
    supportLauncher.Q0(context, url);
    return sfj.a;
}

    public LoginSupportClickAction(Context context, a37 supportLauncher) {
        super(1);
        this.context = context;
        this.supportLauncher = supportLauncher;
    }
}
