package com.brinetia.onboarding.navigation.graph;

import android.content.Context;
import android.os.Bundle;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.OnboardingLogger;
import unnamed.ServiceLocator;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Click handler for the privacy link on the legal screen.
 */
@d6b
final class LegalPrivacyClickAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final Bundle extras;
    public final NavigationActionsHolder navigationAction;

    @Override
public final sfj invoke() {
    // The click is logged first, so it stays recorded even if openPrivacy fails.
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_PRIVACY_CLICK", extras);
    ServiceLocator.Companion.getInstance().legalNavigator.openPrivacy(context);
    return sfj.a;
}

    public LegalPrivacyClickAction(Context context, Bundle extras, NavigationActionsHolder navigationAction) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.navigationAction = navigationAction;
    }
}
