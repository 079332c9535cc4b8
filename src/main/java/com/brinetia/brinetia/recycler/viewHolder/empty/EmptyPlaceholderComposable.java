/*
 * Compose restart block that reruns KeepPlayingContent with the captured flags, with the lowest
 * bit set.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class EmptyPlaceholderComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$dirty;

    public EmptyPlaceholderComposable(int i) {
        super(2);
        this.$$dirty = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        EmptyStateKt.KeepPlayingContent(composer, this.$$dirty | 1);
        return Unit.INSTANCE;
    }
}
