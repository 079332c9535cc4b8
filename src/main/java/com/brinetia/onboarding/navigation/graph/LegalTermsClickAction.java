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
 * Click handler for the terms link on the legal screen.
 */
@d6b
final class LegalTermsClickAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final Bundle extras;
    public final NavigationActionsHolder navigationAction;

    @Override
public final sfj invoke() {
    // The click is logged first, so it stays recorded even if openTerms fails.
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_TERMS_CLICK", extras);
    ServiceLocator.Companion.getInstance().legalNavigator.openTerms(context);
    return sfj.a;
}

    public LegalTermsClickAction(Context context, Bundle extras, NavigationActionsHolder navigationAction) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.navigationAction = navigationAction;
    }
}
