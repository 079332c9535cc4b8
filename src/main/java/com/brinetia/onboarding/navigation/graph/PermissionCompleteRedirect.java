/*
 * Permissions-screen action that logs PERMISSION_COMPLETE_REDIRECT for the context and then runs
 * the onComplete callback.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingLogger;

final class PermissionCompleteRedirect extends Lambda implements Function0 {
    public final Context context;
    public final Function0 onComplete;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "PERMISSION_COMPLETE_REDIRECT");
    // The callback runs after logging, so the event is recorded even if onComplete throws.
    onComplete.invoke();
    return Unit.INSTANCE;
}

    public PermissionCompleteRedirect(Context context, Function0 onComplete) {
        super(0);
        this.context = context;
        this.onComplete = onComplete;
    }
}
