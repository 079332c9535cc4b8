/*
 * Captures a RowScope, an AnnotatedString and two ints so WelcomeScreenKt.BonusAmountRow can be
 * redrawn from a Composer alone.
 */
package com.brinetia.onboarding.view.compose.screen.welcome;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class WelcomeTitleText extends Lambda implements Function2 {
    public final RowScope painter;
    public final androidx.compose.ui.text.AnnotatedString text;
    public final int changed;
    public final int changedDefault;

    public WelcomeTitleText(RowScope painter, androidx.compose.ui.text.AnnotatedString text, int changed, int changedDefault) {
        super(2);
        this.painter = painter;
        this.text = text;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Here changed goes in before the Composer as a plain argument, and it is changedDefault
        // that gets its low bit set, so stored values 5 and 0 arrive as 5 and 1.
        WelcomeScreenKt.BonusAmountRow(this.painter, this.text, this.changed, ((Composer) composerArg), this.changedDefault | 1);
        return Unit.INSTANCE;
    }
}
