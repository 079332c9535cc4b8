/*
 * Captures an enabled flag and an action so that invoke can repeat
 * DemographicsScreenKt.submitButton with the Composer taken from its first argument.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SectionHeaderWrapper extends Lambda implements Function2 {
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final int $$changed;

    /**
     * The parameter order (flags, action, enabled) differs from the call below, which passes the
     * enabled flag first and the flags last.
     */
    public SectionHeaderWrapper(int i, Function0<Unit> function0, boolean z) {
        super(2);
        this.$enabled = z;
        this.$onClick = function0;
        this.$$changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The low bit of the stored flags is set before the call, so 0 goes out as 1.
        DemographicsScreenKt.submitButton(this.$enabled, this.$onClick, (Composer) obj, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
