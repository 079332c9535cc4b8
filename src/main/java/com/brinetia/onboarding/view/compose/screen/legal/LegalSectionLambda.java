/*
 * Runs LegalScreenKt3.TermsBulletList again with the captured consent callbacks and style value.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalSectionLambda extends Lambda implements Function2 {
    public final UserConsentActions callbacks;
    public final int changed;
    public final int style;

    /**
     * The constructor takes style before changed. The call passes style second and changed, with
     * bit 0 set, last, so a stored 2 arrives as 3.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt3.TermsBulletList(this.callbacks, this.style, composition, this.changed | 1);
        return Unit.INSTANCE;
    }

    public LegalSectionLambda(UserConsentActions callbacks, int style, int changed) {
        super(2);
        this.callbacks = callbacks;
        this.style = style;
        this.changed = changed;
    }
}
