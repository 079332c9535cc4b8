package com.brinetia.onboarding.navigation.graph;

import android.content.Context;

import unnamed.OnboardingLogger;
import unnamed.ServiceLocator;
import unnamed.UsageAccessNavigator;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kv8;
import unnamed.sfj;

@d6b
final class PermissionPrivacyClickAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final UsageAccessNavigator permissionNavigator;

    @Override
public final sfj invoke() {
    OnboardingLogger.logEvent(context, "PERMISSION_PRIVACY_CLICK");
    // This dereferences permissionNavigator, so a null navigator throws here. The privacy page
    // itself opens through the service locator.
    permissionNavigator.getClass();
    kv8.f(context, "context");
    ServiceLocator.Companion.getInstance().legalNavigator.openPrivacy(context);
    return sfj.a;
}

    public PermissionPrivacyClickAction(Context context, UsageAccessNavigator permissionNavigator) {
        super(0);
        this.context = context;
        this.permissionNavigator = permissionNavigator;
    }
}
