package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.OnboardingLogger;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Logs the back click and then runs onComplete. No navigation happens in this class itself.
 */
@d6b
final class LoginBackClickAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final k27 onComplete;

    @Override
public final sfj invoke() {
    OnboardingLogger.logEvent(context, "LOGIN_SCREEN_BACK_CLICK");
    onComplete.invoke();
    return sfj.a;
}

    public LoginBackClickAction(Context context, k27 onComplete) {
        super(0);
        this.context = context;
        this.onComplete = onComplete;
    }
}
