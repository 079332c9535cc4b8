/*
 * Compose callback that stores a LegalState, a loading flag, an int named $modifierFlags and a
 * changed-flag int, and replays them into LegalScreenKt3.a with whatever Composer it is invoked
 * with.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalScreenWrapper extends Lambda implements Function2 {
    public final boolean $isLoading;
    public final LegalState $legalState;
    public final int $modifierFlags;
    public final int $$changed;

    public LegalScreenWrapper(LegalState legalState, boolean isLoading, int modifierFlags, int changed) {
        super(2);
        this.$legalState = legalState;
        this.$isLoading = isLoading;
        this.$modifierFlags = modifierFlags;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed argument passed in is ignored; the stored $$changed is ORed with 1, so an
        // even value such as 8 goes out as 9 and an odd one is unchanged.
        LegalScreenKt3.a(this.$legalState, this.$isLoading, this.$modifierFlags, (Composer) composerArg, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
