/*
 * Compose restart block that reruns EmptyState with the visibility, both callbacks and the flags
 * it captured.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyStateWrapper extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$dirty;
    public final Function0 $onAction;
    public final Function0 $onSecondaryAction;
    public final boolean $visible;

    public EmptyStateWrapper(boolean z, Function0 function0, Function0 function02, int i) {
        super(2);
        this.$visible = z;
        this.$onAction = function0;
        this.$onSecondaryAction = function02;
        this.$$dirty = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // Setting the lowest bit on the stored flags is the only change made to them before
        // EmptyState is called again.
        EmptyStateKt.EmptyState(this.$visible, this.$onAction, this.$onSecondaryAction, composer, this.$$dirty | 1);
        return Unit.INSTANCE;
    }
}
