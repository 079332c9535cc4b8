/*
 * Terms link on the permissions screen: logs PERMISSION_TERMS_CLICK for the context and opens the
 * terms page through the service locator's legal navigator.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingLogger;
import unnamed.ServiceLocator;
import unnamed.UsageAccessNavigator;

final class PermissionTermsClickAction extends Lambda implements Function0 {
    public final Context context;
    public final UsageAccessNavigator permissionNavigator;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "PERMISSION_TERMS_CLICK");
    // getClass() throws if permissionNavigator is null; the navigator is not otherwise used, and
    // the page is opened through the service locator.
    permissionNavigator.getClass();
    Intrinsics.checkNotNullParameter(context, "context");
    ServiceLocator.Companion.getInstance().legalNavigator.openTerms(context);
    return Unit.INSTANCE;
}

    public PermissionTermsClickAction(Context context, UsageAccessNavigator permissionNavigator) {
        super(0);
        this.context = context;
        this.permissionNavigator = permissionNavigator;
    }
}
