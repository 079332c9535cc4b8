package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.p0;

import com.brinetia.ui.text.TextResourcesKt;

import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.lxc;
import unnamed.my;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Total card shown inside DelayedVisibility. Only the amount changes between instances.
 */
@d6b
final class WelcomeBonusTotalLabel extends ci9<sfj> implements c37<my, xs2, Integer, sfj> {
    public final int amount;

    public WelcomeBonusTotalLabel(int amount) {
        super(3);
        this.amount = amount;
    }

    @Override
    public final Object E(Object scopeArg, Object composerArg, Object changedArg) {
        c37 composableLambda;
        ((Number) changedArg).intValue();
        kv8.f(((my)scopeArg), "$this$DelayedVisibility");
        xs2 composer = (xs2)composerArg;
        composableLambda = p0.a_5;
        // The title string and the image are fixed resources. visible is false, alpha and
        // elevation are 0, and the modifier is null.
        WelcomeScreenKt.BonusCard(TextResourcesKt.annotatedStringResource(com.brinetia.brinetia.R.string.onboarding_welcome_bonus_total_title, new Object[0], composer), lxc.a(com.brinetia.brinetia.R.drawable.onboarding_welcome_bonus_total, composer), this.amount, false, 0f, 0f, null, composer, 3136, 112);
        return sfj.a;
    }
}
