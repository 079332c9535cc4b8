/*
 * Repeats a DemographicsScreenKt.selectionPicker call with a stored modifier, two functions and
 * three ints, taking the Composer from its first argument. The second argument must be a Number
 * because it is unboxed.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SelectionGroupWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $$dirty;
    public final Function1 $header;
    public final Modifier $modifier;
    public final Function1 $onSelect;

    /**
     * Parameters map in order: the first Function1 becomes $onSelect, the second becomes $header,
     * and the three ints become $$changed, $$default and $$dirty.
     */
    public SelectionGroupWrapper(Modifier modifier, Function1 function1, Function1 function12, int i, int i2, int i3) {
        super(2);
        this.$modifier = modifier;
        this.$onSelect = function1;
        this.$header = function12;
        this.$$changed = i;
        this.$$default = i2;
        this.$$dirty = i3;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // $$changed and $$default are passed as plain values in the two positions before the
        // Composer. Only $$dirty, passed after the Composer, gets its low bit set, so 4 becomes 5.
        DemographicsScreenKt.selectionPicker(this.$modifier, this.$onSelect, this.$header, this.$$changed, this.$$default, (Composer) obj, this.$$dirty | 1);
        return Unit.INSTANCE;
    }
}
