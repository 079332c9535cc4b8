/*
 * Back-click callback for the password login screen: it tracks the back-click event with the
 * stored context, then runs the wrapped onBack callback and returns Unit.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.EventTracker;

final class PasswordLoginBackAction extends Lambda implements Function0 {
    public final Context $context;
    public final Function0 $onBack;

    public PasswordLoginBackAction(Context context, Function0 onBack) {
        super(0);
        this.$context = context;
        this.$onBack = onBack;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // The event is tracked before onBack runs, so it is logged even if onBack throws.
        EventTracker.track(this.$context, "PASSWORD_LOGIN_SCREEN_BACK_CLICK");
        this.$onBack.invoke();
        return Unit.INSTANCE;
    }
}
