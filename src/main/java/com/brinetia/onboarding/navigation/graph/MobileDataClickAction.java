/*
 * Handles the mobile data link on the legal screen. It logs LEGAL_SCREEN_MOBILE_DATA_CLICK with
 * the extras bundle, then asks the service locator's legal navigator to open the data page.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;
import android.os.Bundle;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingLogger;
import unnamed.ServiceLocator;

final class MobileDataClickAction extends Lambda implements Function0 {
    public final Context context;
    public final Bundle extras;
    public final NavigationActionsHolder navigationAction;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_MOBILE_DATA_CLICK", extras);
    // The fixed string "mobile" selects which data page is requested; PersonalDataClickAction
    // makes the same call with "personal".
    ServiceLocator.Companion.getInstance().legalNavigator.openDataPage(this.context, "mobile");
    return Unit.INSTANCE;
}

    public MobileDataClickAction(Context context, Bundle extras, NavigationActionsHolder navigationAction) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.navigationAction = navigationAction;
    }
}
