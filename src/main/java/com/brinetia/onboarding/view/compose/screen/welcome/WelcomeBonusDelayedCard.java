package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.p0;

import com.brinetia.common.model.models.bonus.WelcomeBonus;

import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.ixc;
import unnamed.kv8;
import unnamed.my;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Content run inside a DelayedVisibility scope. The scope is passed only to kv8.f and is not used
 * otherwise.
 */
@d6b
final class WelcomeBonusDelayedCard extends ci9<sfj> implements c37<my, xs2, Integer, sfj> {
    public final androidx.compose.ui.text.c title;
    public final ixc style;
    public final WelcomeBonus bonus;
    public final boolean visible;
    public final float alpha;
    public final float elevation;

    public WelcomeBonusDelayedCard(androidx.compose.ui.text.c title, ixc style, WelcomeBonus bonus, boolean visible, float alpha, float elevation) {
        super(3);
        this.title = title;
        this.style = style;
        this.bonus = bonus;
        this.visible = visible;
        this.alpha = alpha;
        this.elevation = elevation;
    }

    @Override
    public final Object E(Object scopeArg, Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        kv8.f(((my)scopeArg), "$this$DelayedVisibility");
        c37 composableLambda = p0.a_5;
        // The amount is read from bonus each time this runs. The modifier is null and the two flag
        // words are fixed.
        WelcomeScreenKt.BonusCard(this.title, this.style, this.bonus.getAmount(), this.visible, this.alpha, this.elevation, null, ((xs2)composerArg), 221248, 64);
        return sfj.a;
    }
}
