/*
 * Runs LegalScreenKt.ConsentButtons again with the callbacks, flags, text resource and modifier
 * captured at construction, taking a Composer and an int like the other wrappers here.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalCheckboxLambda extends Lambda implements Function2 {
    public final UserConsentActions callbacks;
    public final boolean checked;
    public final boolean enabled;
    public final int textRes;
    public final Modifier modifier;
    public final int changed;

    /**
     * The field named enabled fills the third argument, the slot where ConstrainedLegalLayout
     * passes visible. The mask is the stored changed with bit 0 set, so 6 becomes 7.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt.ConsentButtons(this.callbacks, this.checked, this.enabled, this.textRes, this.modifier, composition, this.changed | 1);
        return Unit.INSTANCE;
    }

    public LegalCheckboxLambda(UserConsentActions callbacks, boolean checked, boolean enabled, int textRes, Modifier modifier, int changed) {
        super(2);
        this.callbacks = callbacks;
        this.checked = checked;
        this.enabled = enabled;
        this.textRes = textRes;
        this.modifier = modifier;
        this.changed = changed;
    }
}
