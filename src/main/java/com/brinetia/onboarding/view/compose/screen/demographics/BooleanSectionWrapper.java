/*
 * Holds an enabled flag, a click action, a modifier and two flag ints so that invoke can re-run
 * DemographicsComposablesKt.primaryButton with the Composer taken from its first argument. The
 * second argument is only unboxed, so a null or non-Number value throws.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class BooleanSectionWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final Function0<Unit> $onClick;

    /**
     * Each parameter lands in the field of the same position, so callers must pass the enabled
     * flag first and the two ints last.
     */
    public BooleanSectionWrapper(boolean z, Function0<Unit> function0, Modifier modifier, int i, int i2) {
        super(2);
        this.$enabled = z;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only $$changed gets its low bit set, for example 8 becomes 9. $$default is passed
        // through exactly as stored.
        DemographicsComposablesKt.primaryButton(this.$enabled, this.$onClick, this.$modifier, (Composer) obj, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
