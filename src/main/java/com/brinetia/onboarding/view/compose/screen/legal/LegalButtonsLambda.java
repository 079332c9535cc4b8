/*
 * Runs LegalScreenKt2.TermsText again with the captured terms and privacy callbacks, in the
 * (Composer, int) shape that LegalScreenPreview hands to updateScope.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalButtonsLambda extends Lambda implements Function2 {
    public final Function0<Unit> onTerms;
    public final Function0<Unit> onPrivacy;
    public final int changed;

    /**
     * The mask passed on is the stored changed with bit 0 set, not the int argument, so a stored 0
     * reaches TermsText as 1.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt2.TermsText(this.onTerms, this.onPrivacy, composition, this.changed | 1);
        return Unit.INSTANCE;
    }

    public LegalButtonsLambda(int changed, Function0<Unit> onTerms, Function0<Unit> onPrivacy) {
        super(2);
        this.onTerms = onTerms;
        this.onPrivacy = onPrivacy;
        this.changed = changed;
    }
}
