/*
 * Runs LegalScreenKt.TermsSection again with a text resource and an icon resource captured at
 * construction.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalIconTextLambda extends Lambda implements Function2 {
    public final int textRes;
    public final Integer iconRes;
    public final int changed;
    public final int defaultMask;

    /**
     * The argument order differs from the field names. The field changed goes in as the third
     * argument, and defaultMask, with bit 0 set, is the int after the composer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt.TermsSection(this.textRes, this.iconRes, this.changed, composition, this.defaultMask | 1);
        return Unit.INSTANCE;
    }

    public LegalIconTextLambda(int textRes, Integer iconRes, int changed, int defaultMask) {
        super(2);
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
