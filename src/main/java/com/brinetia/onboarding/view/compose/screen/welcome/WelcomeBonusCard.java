/*
 * Captures every non-Composer argument of WelcomeScreenKt.BonusCard (an AnnotatedString, a
 * Painter, an int, a boolean, two floats, a Modifier and two flag ints) so the card can be redrawn
 * from a Composer alone. invoke passes them in stored order, places the Composer before the flags,
 * and ORs 1 into changed.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.graphics.painter.Painter;

final class WelcomeBonusCard extends Lambda implements Function2 {
    public final androidx.compose.ui.text.AnnotatedString title;
    public final Painter style;
    /**
     * Fills BonusCard's third argument, the same slot that WelcomeBonusDelayedCard fills from
     * bonus.getAmount() and WelcomeBonusTotalLabel fills from its amount.
     */
    public final int maxLines;
    public final boolean visible;
    public final float alpha;
    public final float elevation;
    public final Modifier modifier;
    public final int changed;
    public final int changedDefault;

    public WelcomeBonusCard(androidx.compose.ui.text.AnnotatedString title, Painter style, int maxLines, boolean visible, float alpha, float elevation, Modifier modifier, int changed, int changedDefault) {
        super(2);
        this.title = title;
        this.style = style;
        this.maxLines = maxLines;
        this.visible = visible;
        this.alpha = alpha;
        this.elevation = elevation;
        this.modifier = modifier;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        WelcomeScreenKt.BonusCard(this.title, this.style, this.maxLines, this.visible, this.alpha, this.elevation, this.modifier, ((Composer) composerArg), this.changed | 1, this.changedDefault);
        return Unit.INSTANCE;
    }
}
