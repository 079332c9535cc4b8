/*
 * Finishes the navigator's context when it is an Activity and does nothing otherwise. Unlike
 * ClearAndFinishAction and SignOutAndFinish, it makes no session call before finishing.
 */
package com.brinetia.onboarding.view.activity;

import android.app.Activity;
import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes the hosting activity if there is one.
 * Used by the welcome bonus nav graph.
 */
final class FinishActivityAction2 extends Lambda implements Function0 {
    public final /* synthetic */ NavigationActionsHolder actions;

    public FinishActivityAction2(NavigationActionsHolder actions) {
        super(0);
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        Context ctx = this.actions.navigator.context;
        Activity activity = null;
        // Only an Activity can be finished, so an application or other context falls through with
        // no effect.
        if (ctx instanceof Activity) {
            activity = (Activity) ctx;
        }
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
