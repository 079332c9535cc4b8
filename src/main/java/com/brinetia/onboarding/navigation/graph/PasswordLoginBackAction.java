package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.EventTracker;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Back-click handler for password login: records the event, then calls the caller's onBack.
 */
@d6b
final class PasswordLoginBackAction extends ci9<sfj> implements k27<sfj> {
    public final Context $context;
    public final k27 $onBack;

    public PasswordLoginBackAction(Context context, k27 onBack) {
        super(0);
        this.$context = context;
        this.$onBack = onBack;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // Logged before onBack, so navigation away cannot drop the event.
        EventTracker.track(this.$context, "PASSWORD_LOGIN_SCREEN_BACK_CLICK");
        this.$onBack.invoke();
        return sfj.a;
    }
}
