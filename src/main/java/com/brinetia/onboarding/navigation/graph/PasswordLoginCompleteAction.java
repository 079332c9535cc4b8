/*
 * Completion callback for the password login screen that logs the completion event and then
 * invokes the onComplete callback it wraps. Whatever onComplete returns is dropped, and Unit is
 * returned.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.EventTracker;

final class PasswordLoginCompleteAction extends Lambda implements Function0 {
    public final Context $context;
    public final Function0 $onComplete;

    public PasswordLoginCompleteAction(Context context, Function0 onComplete) {
        super(0);
        this.$context = context;
        this.$onComplete = onComplete;
    }

    @Override // unnamed.k27
    public final Object invoke() {
        // Logging comes first, so the event is recorded before any work the completion callback
        // does.
        EventTracker.track(this.$context, "PASSWORD_LOGIN_SCREEN_COMPLETE");
        this.$onComplete.invoke();
        return Unit.INSTANCE;
    }
}
