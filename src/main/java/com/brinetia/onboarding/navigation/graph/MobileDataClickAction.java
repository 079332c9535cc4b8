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
 * Click handler for the mobile data link on the legal screen.
 */
@d6b
final class MobileDataClickAction extends ci9<sfj> implements k27<sfj> {
    public final Context context;
    public final Bundle extras;
    public final NavigationActionsHolder navigationAction;

    @Override
public final sfj invoke() {
    // The click is logged before the page opens, so it is recorded even if opening fails.
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_MOBILE_DATA_CLICK", extras);
    // This key is the only difference from PersonalDataClickAction, which passes "personal".
    ServiceLocator.Companion.getInstance().legalNavigator.openDataPage(this.context, "mobile");
    return sfj.a;
}

    public MobileDataClickAction(Context context, Bundle extras, NavigationActionsHolder navigationAction) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.navigationAction = navigationAction;
    }
}
