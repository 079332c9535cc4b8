package com.brinetia.onboarding.navigation.graph;

import android.content.Context;
import android.os.Bundle;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.OnboardingLogger;
import unnamed.ServiceLocator;
import unnamed.UserAction;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.kv8;
import unnamed.sfj;

@d6b
final class LegalDeclineAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final Bundle extras;
    public final NavigationActionsHolder navigationAction;

    @Override
public final sfj invoke() {
    // The decline is logged first, so it is recorded even if declineLegal throws.
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_DECLINE", extras);
    UserAction userAction = navigationAction.getUserAction();
    Context context = this.context;
    // This dereferences userAction, so a null user action throws NullPointerException here, before
    // declineLegal runs.
    userAction.getClass();
    kv8.f(context, "context");
    // The decline goes through the service locator's legal navigator, not through userAction.
    ServiceLocator.Companion.getInstance().legalNavigator.declineLegal(context);
    return sfj.a;
}

    public LegalDeclineAction(Context context, Bundle extras, NavigationActionsHolder navigationAction) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.navigationAction = navigationAction;
    }
}
