/*
 * Runs LegalScreenKt.AgeConsentRow again with a title resource, a checked flag and a change
 * handler, all fixed when the lambda was built.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LegalSwitchLambda extends Lambda implements Function2 {
    public final int titleRes;
    public final boolean checked;
    public final Function1<? super Boolean, Unit> onCheckedChange;
    public final int changed;

    /**
     * Because checked is captured, a rerun passes the value from construction time, not a newer
     * one. The mask is changed with bit 0 set.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composition = (Composer) composerArg;
        ((Number) changedArg).intValue();
        LegalScreenKt.AgeConsentRow(this.titleRes, this.checked, this.onCheckedChange, composition, this.changed | 1);
        return Unit.INSTANCE;
    }

    public LegalSwitchLambda(int titleRes, boolean checked, Function1<? super Boolean, Unit> onCheckedChange, int changed) {
        super(2);
        this.titleRes = titleRes;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.changed = changed;
    }
}
