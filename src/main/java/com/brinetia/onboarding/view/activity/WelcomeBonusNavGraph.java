/*
 * Adds the welcome bonus graph to a NavGraphBuilder, taking the bonuses from the captured intent's
 * welcome_bonus_extra. The extra is kept only when it is a List, and then only its WelcomeBonus
 * elements are kept. The result, or null, goes to addWelcomeBonusGraph along with a
 * FinishActivityAction2 as the finishing callback.
 */
package com.brinetia.onboarding.view.activity;

import android.content.Intent;

import com.brinetia.common.model.models.bonus.WelcomeBonus;
import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;
import com.brinetia.onboarding.navigation.graph.WelcomeBonusGraphKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import androidx.navigation.NavGraphBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WelcomeBonusNavGraph extends Lambda
        implements Function3 {
    public final /* synthetic */ Intent intent;

    public WelcomeBonusNavGraph(Intent intent) {
        super(3);
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        NavGraphBuilder builder = (NavGraphBuilder) p0;
        androidx.navigation.NavBackStackEntry navEntry = (androidx.navigation.NavBackStackEntry) p1;
        NavigationActionsHolder actions = (NavigationActionsHolder) p2;

        Intrinsics.checkNotNullParameter(builder, "$this$OnboardingNavGraph");
        Intrinsics.checkNotNullParameter(navEntry, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(actions, "actions");

        Serializable serializableExtra = this.intent.getSerializableExtra("welcome_bonus_extra");
        List filteredList = null;
        // A missing extra, or one that is not a List, yields null rather than an empty list.
        Iterable rawList = !(serializableExtra instanceof List) ? null : (List) serializableExtra;
        if (rawList != null) {
            List newList = new ArrayList();
            // Order is kept and other elements are dropped, so [bonusA, "x", null, bonusB] gives
            // [bonusA, bonusB], since null is an instance of nothing. An empty list stays empty.
            for (Object el : rawList) {
                if (el instanceof WelcomeBonus) {
                    newList.add(el);
                }
            }
            filteredList = newList;
        }

        WelcomeBonusGraphKt.addWelcomeBonusGraph(
                builder,
                filteredList,
                new FinishActivityAction2(actions));

        return Unit.INSTANCE;
    }
}
