/*
 * Draws a bonus card as animated-visibility content, calling WelcomeScreenKt.BonusCard with the
 * stored title, painter, boolean and two floats and with the amount read from the held
 * WelcomeBonus at each call.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.common.model.models.bonus.WelcomeBonus;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;

/**
 * Content run inside a DelayedVisibility scope. The scope is passed only to Intrinsics.f and is not used
 * otherwise.
 */
final class WelcomeBonusDelayedCard extends Lambda implements Function3 {
    public final androidx.compose.ui.text.AnnotatedString title;
    public final Painter style;
    /**
     * Read through getAmount on every invoke; a null bonus throws NullPointerException there,
     * after the scope check has passed.
     */
    public final WelcomeBonus bonus;
    public final boolean visible;
    public final float alpha;
    public final float elevation;

    public WelcomeBonusDelayedCard(androidx.compose.ui.text.AnnotatedString title, Painter style, WelcomeBonus bonus, boolean visible, float alpha, float elevation) {
        super(3);
        this.title = title;
        this.style = style;
        this.bonus = bonus;
        this.visible = visible;
        this.alpha = alpha;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(((AnimatedVisibilityScope)scopeArg), "$this$DelayedVisibility");
        Function3 composableLambda = ComposerKt.a_5;
        // The Modifier slot gets null and the two flag ints are the constants 221248 and 64 on
        // every call.
        WelcomeScreenKt.BonusCard(this.title, this.style, this.bonus.getAmount(), this.visible, this.alpha, this.elevation, null, ((Composer)composerArg), 221248, 64);
        return Unit.INSTANCE;
    }
}
