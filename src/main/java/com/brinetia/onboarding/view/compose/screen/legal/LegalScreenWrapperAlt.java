/*
 * Compose callback that captures a LegalState, two booleans, a flags int and a changed-flag int,
 * and forwards them in constructor order to LegalScreenKt2.d on the Composer it receives.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalScreenWrapperAlt extends Lambda implements Function2 {
    public final int $flags;
    public final boolean $isLoading;
    public final boolean $isSecure;
    public final LegalState $legalState;
    public final int $$changed;

    public LegalScreenWrapperAlt(LegalState legalState, boolean isLoading, boolean isSecure, int flags, int changed) {
        super(2);
        this.$legalState = legalState;
        this.$isLoading = isLoading;
        this.$isSecure = isSecure;
        this.$flags = flags;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Only the stored $$changed matters here, ORed with 1 so its lowest bit is always set;
        // $flags is passed through untouched, for example flags 3 with changed 0 go out as 3 and
        // 1.
        LegalScreenKt2.d(this.$legalState, this.$isLoading, this.$isSecure, this.$flags, (Composer) composerArg, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
