package com.brinetia.onboarding.navigation.graph;

import android.content.Context;
import android.os.Bundle;

import unnamed.OnboardingLogger;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Logs the redirect with the legal screen extras and then runs onComplete. The log always comes
 * before completion.
 */
@d6b
final class PermissionRedirectAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final Bundle extras;
    public final k27 onComplete;

    @Override
public final sfj invoke() {
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_PERMISSION_REDIRECT", extras);
    onComplete.invoke();
    return sfj.a;
}

    public PermissionRedirectAction(Context context, Bundle extras, k27 onComplete) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.onComplete = onComplete;
    }
}
