/*
 * Builds the onboarding navigation graph when called with a NavGraphBuilder, a back-stack entry
 * and the navigation actions. After checking that all three are non-null, it delegates to
 * OnboardingNavGraphs.buildGraph. It passes the captured controller, the actions and a new
 * ClearAndFinishAction as the finishing callback.
 */
package com.brinetia.onboarding.view.activity;

import android.content.Context;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;
import com.brinetia.onboarding.navigation.graph.OnboardingNavGraphs;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OnboardingNavGraphBuilder extends Lambda
        implements Function3 {
    public final /* synthetic */ NavHostController navController;
    public final /* synthetic */ Context context;

    public OnboardingNavGraphBuilder(NavHostController navController, Context context) {
        super(3);
        this.navController = navController;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        NavGraphBuilder builder = (NavGraphBuilder) p0;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) p1;
        // These casts throw ClassCastException if the caller passes arguments of other types.
        NavigationActionsHolder actions = (NavigationActionsHolder) p2;

        Intrinsics.checkNotNullParameter(builder, "$this$OnboardingNavGraph");
        Intrinsics.checkNotNullParameter(entry, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(actions, "actions");

        // A new ClearAndFinishAction is made on each call, bound to the captured context and to
        // these actions, whose navigator decides which activity finishes.
        // OnboardingNavGraphWithActions differs only in passing SignOutAndFinish instead.
        OnboardingNavGraphs.buildGraph(
                builder,
                this.navController,
                actions,
                new ClearAndFinishAction(this.context, actions));

        return Unit.INSTANCE;
    }
}
