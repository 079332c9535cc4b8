/*
 * Draws the total-bonus card as animated-visibility content: invoke resolves the
 * onboarding_welcome_bonus_total_title string as an AnnotatedString and passes the
 * onboarding_welcome_bonus_total drawable to PainterResources_androidKt.a, both through the
 * current Composer, then hands them to WelcomeScreenKt.BonusCard with the stored amount, false,
 * zero for both floats, a null Modifier and the constant flags 3136 and 112.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.ComposerKt;

import com.brinetia.ui.text.TextResourcesKt;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WelcomeBonusTotalLabel extends Lambda implements Function3 {
    /**
     * The only stored input; it fills BonusCard's third argument.
     */
    public final int amount;

    public WelcomeBonusTotalLabel(int amount) {
        super(3);
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Function3 composableLambda;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(((AnimatedVisibilityScope)scopeArg), "$this$DelayedVisibility");
        Composer composer = (Composer)composerArg;
        composableLambda = ComposerKt.a_5;
        WelcomeScreenKt.BonusCard(TextResourcesKt.annotatedStringResource(com.brinetia.brinetia.R.string.onboarding_welcome_bonus_total_title, new Object[0], composer), PainterResources_androidKt.a(com.brinetia.brinetia.R.drawable.onboarding_welcome_bonus_total, composer), this.amount, false, 0f, 0f, null, composer, 3136, 112);
        return Unit.INSTANCE;
    }
}
