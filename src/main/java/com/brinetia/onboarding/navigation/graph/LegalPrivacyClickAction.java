/*
 * Handles a privacy link click on the legal screen by logging LEGAL_SCREEN_PRIVACY_CLICK with the
 * extras bundle. It then opens the privacy page through the service locator's legal navigator.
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

final class LegalPrivacyClickAction extends Lambda implements Function0 {
    public final Context context;
    public final Bundle extras;
    public final NavigationActionsHolder navigationAction;

    @Override
public final Unit invoke() {
    // Logging runs before navigation, so the event is recorded even if opening the page throws.
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_PRIVACY_CLICK", extras);
    ServiceLocator.Companion.getInstance().legalNavigator.openPrivacy(context);
    return Unit.INSTANCE;
}

    public LegalPrivacyClickAction(Context context, Bundle extras, NavigationActionsHolder navigationAction) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.navigationAction = navigationAction;
    }
}
