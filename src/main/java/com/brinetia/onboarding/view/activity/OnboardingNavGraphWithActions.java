package com.brinetia.onboarding.view.activity;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;
import com.brinetia.onboarding.navigation.graph.OnboardingNavGraphs;

import unnamed.anc;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.sfj;
import unnamed.txb;

/**
 * Builds the onboarding graph like OnboardingNavGraphBuilder, except that the exit action signs
 * out instead of clearing the session before finishing the activity.
 */
@d6b
final class OnboardingNavGraphWithActions extends ci9<sfj>
        implements c37<txb, androidx.navigation.f, NavigationActionsHolder, sfj> {
    public final /* synthetic */ anc navController;
    public final /* synthetic */ Context context;

    public OnboardingNavGraphWithActions(anc navController, Context context) {
        super(3);
        this.navController = navController;
        this.context = context;
    }

    @Override
    public final Object E(Object p0, Object p1, Object p2) {
        txb builder = (txb) p0;
        androidx.navigation.f entry = (androidx.navigation.f) p1;
        NavigationActionsHolder actions = (NavigationActionsHolder) p2;

        kv8.f(builder, "$this$OnboardingNavGraph");
        kv8.f(entry, "<anonymous parameter 0>");
        kv8.f(actions, "actions");

        // A new exit action is made on every build and bound to the actions holder passed to this
        // call.
        OnboardingNavGraphs.buildGraph(
                builder,
                this.navController,
                actions,
                new SignOutAndFinish(this.context, actions));

        return sfj.a;
    }
}
