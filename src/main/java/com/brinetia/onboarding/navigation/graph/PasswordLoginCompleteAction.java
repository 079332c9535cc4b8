package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.EventTracker;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Completion handler for password login: records the event, then hands control to the caller's
 * onComplete.
 */
@d6b
final class PasswordLoginCompleteAction extends ci9<sfj> implements k27<sfj> {
    public final Context $context;
    public final k27 $onComplete;

    public PasswordLoginCompleteAction(Context context, k27 onComplete) {
        super(0);
        this.$context = context;
        this.$onComplete = onComplete;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // Logged before onComplete runs, so a throwing callback still leaves the event recorded.
        EventTracker.track(this.$context, "PASSWORD_LOGIN_SCREEN_COMPLETE");
        this.$onComplete.invoke();
        return sfj.a;
    }
}
