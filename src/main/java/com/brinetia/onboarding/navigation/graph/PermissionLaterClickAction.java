package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.OnboardingLogger;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Choosing later still ends the step through onComplete. Only the logged event name differs.
 */
@d6b
final class PermissionLaterClickAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final k27 onComplete;

    @Override
public final sfj invoke() {
    OnboardingLogger.logEvent(context, "PERMISSION_LATER_CLICK");
    onComplete.invoke();
    return sfj.a;
}

    public PermissionLaterClickAction(Context context, k27 onComplete) {
        super(0);
        this.context = context;
        this.onComplete = onComplete;
    }
}
