/*
 * Runs LegalScreenKt.ExpandedTermsList again, which takes only the composer and a mask.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalPlaceholderLambda extends Lambda implements Function2 {
    public final int changed;

    /**
     * The mask is the stored changed with bit 0 set, so 0 becomes 1 and 3 stays 3.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt.ExpandedTermsList(composition, this.changed | 1);
        return Unit.INSTANCE;
    }

    public LegalPlaceholderLambda(int changed) {
        super(2);
        this.changed = changed;
    }
}
