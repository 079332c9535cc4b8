/*
 * Clears the session through the app's AuthErrorReporter using the captured context, then finishes
 * the navigator's context when that context is an Activity. OnboardingNavGraphBuilder hands it to
 * the onboarding graph as the finishing callback.
 */
package com.brinetia.onboarding.view.activity;

import android.app.Activity;
import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.AppServices;

/**
 * Clears the session, then finishes the hosting activity if there is one.
 */
final class ClearAndFinishAction extends Lambda implements Function0 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ NavigationActionsHolder actions;

    public ClearAndFinishAction(Context context, NavigationActionsHolder actions) {
        super(0);
        this.context = context;
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        ((AppServices.Holder) null).getInstance().authErrorReporter.clearSession(this.context);
        Context ctx = this.actions.navigator.context;
        Activity activity = null;
        // The session is cleared before this check, so it stays cleared even when the navigator's
        // context is not an Activity and nothing is finished.
        if (ctx instanceof Activity) {
            activity = (Activity) ctx;
        }
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
