/*
 * Runs LegalScreenKt.ExpandedTermsContent again, the same call ConstrainedLegalLayout makes for
 * its top block, with the callbacks, scroll state, enabled flag, label and modifier captured at
 * construction.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.foundation.ScrollState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalTextFieldLambda extends Lambda implements Function2 {
    public final UserConsentActions callbacks;
    /**
     * The same ScrollState object is handed over on every rerun.
     */
    public final ScrollState scrollState;
    public final boolean enabled;
    public final String label;
    public final Modifier modifier;
    public final int changed;

    /**
     * Unlike ConstrainedLegalLayout, which rebuilds the mask from shifted bit fields, this wrapper
     * passes the stored changed with only bit 0 set.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt.ExpandedTermsContent(this.callbacks, this.scrollState, this.enabled, this.label, this.modifier, composition, this.changed | 1);
        return Unit.INSTANCE;
    }

    public LegalTextFieldLambda(UserConsentActions callbacks, ScrollState scrollState, boolean enabled, String label, Modifier modifier, int changed) {
        super(2);
        this.callbacks = callbacks;
        this.scrollState = scrollState;
        this.enabled = enabled;
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
    }
}
