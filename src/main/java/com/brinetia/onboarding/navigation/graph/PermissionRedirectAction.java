/*
 * Legal-screen action that logs LEGAL_SCREEN_PERMISSION_REDIRECT with the extras bundle and then
 * runs onComplete.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingLogger;

final class PermissionRedirectAction extends Lambda implements Function0 {
    public final Context context;
    public final Bundle extras;
    public final Function0 onComplete;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_PERMISSION_REDIRECT", extras);
    // Unlike the other legal-screen actions, this one calls the supplied callback instead of the
    // service locator's legal navigator.
    onComplete.invoke();
    return Unit.INSTANCE;
}

    public PermissionRedirectAction(Context context, Bundle extras, Function0 onComplete) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.onComplete = onComplete;
    }
}
