/*
 * Runs LegalScreenKt.ConsentConstraintLayout again with the consent callbacks, three flags, label,
 * title resource and scroll state captured when the lambda was built. It takes a Composer and an
 * int like the other wrappers in this package.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.foundation.ScrollState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalOptionLambda extends Lambda implements Function2 {
    public final UserConsentActions callbacks;
    public final boolean checked;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final int titleRes;
    public final ScrollState scrollState;
    public final int changed;

    /**
     * Arguments go out in constructor order. The only altered value is changed, which gets bit 0
     * set, so a stored 8 is passed as 9; the int argument is not used to build the mask.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt.ConsentConstraintLayout(this.callbacks, this.checked, this.enabled, this.visible, this.label, this.titleRes, this.scrollState, composition, this.changed | 1);
        return Unit.INSTANCE;
    }

    public LegalOptionLambda(UserConsentActions callbacks, boolean checked, boolean enabled, boolean visible, String label, int titleRes, ScrollState scrollState, int changed) {
        super(2);
        this.callbacks = callbacks;
        this.checked = checked;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.titleRes = titleRes;
        this.scrollState = scrollState;
        this.changed = changed;
    }
}
