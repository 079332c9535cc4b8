/*
 * Handles a decline on the legal screen. It logs LEGAL_SCREEN_DECLINE with the extras bundle, then
 * asks the service locator's legal navigator to decline for the current context.
 */
package com.brinetia.onboarding.navigation.graph;

import android.content.Context;
import android.os.Bundle;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingLogger;
import unnamed.ServiceLocator;
import unnamed.UserAction;

final class LegalDeclineAction extends Lambda implements Function0 {
    public final Context context;
    public final Bundle extras;
    public final NavigationActionsHolder navigationAction;

    @Override
public final Unit invoke() {
    OnboardingLogger.logEvent(context, "LEGAL_SCREEN_DECLINE", extras);
    UserAction userAction = navigationAction.getUserAction();
    Context context = this.context;
    // getClass() makes a null result from getUserAction throw NullPointerException; the user
    // action is only checked, and the decline itself goes through the service locator instead.
    userAction.getClass();
    Intrinsics.checkNotNullParameter(context, "context");
    ServiceLocator.Companion.getInstance().legalNavigator.declineLegal(context);
    return Unit.INSTANCE;
}

    public LegalDeclineAction(Context context, Bundle extras, NavigationActionsHolder navigationAction) {
        super(0);
        this.context = context;
        this.extras = extras;
        this.navigationAction = navigationAction;
    }
}
