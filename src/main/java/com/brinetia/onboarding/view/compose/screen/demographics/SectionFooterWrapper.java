/*
 * Stores a modifier, an enabled flag and two actions so that invoke can call
 * DemographicsScreenKt.bottomActions again with the Composer taken from its first argument. The
 * second argument is only unboxed and must be a Number.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SectionFooterWrapper extends Lambda implements Function2 {
    public final Modifier $modifier;
    public final boolean $enabled;
    public final Function0<Unit> $onClick;
    public final Function0<Unit> $onLongClick;
    public final int $$changed;

    /**
     * The two Function0 parameters map in order to $onClick and $onLongClick, so swapping them at
     * a call site swaps the forwarded actions.
     */
    public SectionFooterWrapper(Modifier modifier, boolean z, Function0<Unit> function0, Function0<Unit> function02, int i) {
        super(2);
        this.$modifier = modifier;
        this.$enabled = z;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$$changed = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // There is no $$default here. Only $$changed is forwarded, with its low bit set, so 12
        // becomes 13.
        DemographicsScreenKt.bottomActions(this.$modifier, this.$enabled, this.$onClick, this.$onLongClick, (Composer) obj, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
