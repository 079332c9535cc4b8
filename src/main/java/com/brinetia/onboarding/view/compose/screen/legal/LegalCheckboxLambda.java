package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.rhb;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Restart lambda that re-invokes ConsentButtons with the captured state, text resource and
 * modifier.
 */
@d6b
final class LegalCheckboxLambda extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final UserConsentActions callbacks;
    public final boolean checked;
    public final boolean enabled;
    public final int textRes;
    public final rhb modifier;
    public final int changed;

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        xs2 composition = (xs2) composerArg;
        ((Number) changedArg).intValue();
        // The changed flags are ORed with 1 so ConsentButtons cannot skip during the restart.
        LegalScreenKt.ConsentButtons(this.callbacks, this.checked, this.enabled, this.textRes, this.modifier, composition, this.changed | 1);
        return sfj.a;
    }

    public LegalCheckboxLambda(UserConsentActions callbacks, boolean checked, boolean enabled, int textRes, rhb modifier, int changed) {
        super(2);
        this.callbacks = callbacks;
        this.checked = checked;
        this.enabled = enabled;
        this.textRes = textRes;
        this.modifier = modifier;
        this.changed = changed;
    }
}
