/*
 * Two contexts take part: the captured one goes to signOut, while the one that is finished comes
 * from the navigator in the actions. OnboardingNavGraphWithActions hands this class to the
 * onboarding graph as its finishing callback.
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
 * Signs out, then finishes the hosting activity if there is one.
 */
final class SignOutAndFinish extends Lambda implements Function0 {
    public final /* synthetic */ Context context;
    public final /* synthetic */ NavigationActionsHolder actions;

    public SignOutAndFinish(Context context, NavigationActionsHolder actions) {
        super(0);
        this.context = context;
        this.actions = actions;
    }

    @Override
    public Object invoke() {
        ((AppServices.Holder) null).getInstance().authErrorReporter.signOut(this.context);
        Context ctx = this.actions.navigator.context;
        Activity activity = null;
        // Sign-out has already run, so a non-Activity context still leaves the user signed out.
        if (ctx instanceof Activity) {
            activity = (Activity) ctx;
        }
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
