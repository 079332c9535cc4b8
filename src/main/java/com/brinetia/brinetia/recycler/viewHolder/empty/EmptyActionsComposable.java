/*
 * Compose restart block that calls UnavailableContent again with the same primary and secondary
 * callbacks it captured, so the scope can be recomposed on its own.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyActionsComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$dirty;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;

    public EmptyActionsComposable(int i, Function0 function0, Function0 function02) {
        super(2);
        this.$onPrimary = function0;
        this.$onSecondary = function02;
        this.$$dirty = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // The lowest bit is set on the captured flags before they are passed as the composable's
        // change mask.
        EmptyStateKt.UnavailableContent(this.$onPrimary, this.$onSecondary, composer, this.$$dirty | 1);
        return Unit.INSTANCE;
    }
}
