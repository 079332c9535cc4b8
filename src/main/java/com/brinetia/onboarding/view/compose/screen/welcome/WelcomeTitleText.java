package com.brinetia.onboarding.view.compose.screen.welcome;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.nif;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Keeps the arguments needed to call BonusAmountRow again with only a composer.
 */
@d6b
final class WelcomeTitleText extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final nif painter;
    public final androidx.compose.ui.text.c text;
    public final int changed;
    public final int changedDefault;

    public WelcomeTitleText(nif painter, androidx.compose.ui.text.c text, int changed, int changedDefault) {
        super(2);
        this.painter = painter;
        this.text = text;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Here the stored changed value goes in the int slot before the composer, and
        // changedDefault, with bit 0 set, goes after it.
        WelcomeScreenKt.BonusAmountRow(this.painter, this.text, this.changed, ((xs2) composerArg), this.changedDefault | 1);
        return sfj.a;
    }
}
