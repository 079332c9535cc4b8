package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.OnboardingLogger;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Logs the redirect, with no extras, and then runs onComplete.
 */
@d6b
final class PermissionCompleteRedirect extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final k27 onComplete;

    @Override
public final sfj invoke() {
    OnboardingLogger.logEvent(context, "PERMISSION_COMPLETE_REDIRECT");
    onComplete.invoke();
    return sfj.a;
}

    public PermissionCompleteRedirect(Context context, k27 onComplete) {
        super(0);
        this.context = context;
        this.onComplete = onComplete;
    }
}
