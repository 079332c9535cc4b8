package com.brinetia.onboarding.view.activity;

import android.content.Intent;

import com.brinetia.common.model.models.bonus.WelcomeBonus;
import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;
import com.brinetia.onboarding.navigation.graph.WelcomeBonusGraphKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.sfj;
import unnamed.txb;

/**
 * Builds the welcome bonus graph from the bonuses in the launching intent. Its exit action only
 * finishes the activity.
 */
@d6b
final class WelcomeBonusNavGraph extends ci9<sfj>
        implements c37<txb, androidx.navigation.f, NavigationActionsHolder, sfj> {
    public final /* synthetic */ Intent intent;

    public WelcomeBonusNavGraph(Intent intent) {
        super(3);
        this.intent = intent;
    }

    @Override
    public final Object E(Object p0, Object p1, Object p2) {
        txb builder = (txb) p0;
        androidx.navigation.f navEntry = (androidx.navigation.f) p1;
        NavigationActionsHolder actions = (NavigationActionsHolder) p2;

        kv8.f(builder, "$this$OnboardingNavGraph");
        kv8.f(navEntry, "<anonymous parameter 0>");
        kv8.f(actions, "actions");

        Serializable serializableExtra = this.intent.getSerializableExtra("welcome_bonus_extra");
        List filteredList = null;
        // A missing extra, or one that is not a List, gives null, which is passed on unchanged. A
        // List gives a new list of only its WelcomeBonus elements, in their original order, which
        // may be empty.
        Iterable rawList = !(serializableExtra instanceof List) ? null : (List) serializableExtra;
        if (rawList != null) {
            List newList = new ArrayList();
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

        return sfj.a;
    }
}
