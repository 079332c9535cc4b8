/*
 * Compose callback that keeps only a changed-flag int and, when invoked, calls LegalScreenKt2.c
 * with the given Composer and that int ORed with 1, ignoring the changed argument it receives.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalHeaderLambda extends Lambda implements Function2 {
    public final int $$changed;

    public LegalHeaderLambda(int changed) {
        super(2);
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        LegalScreenKt2.c((Composer) composerArg, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
