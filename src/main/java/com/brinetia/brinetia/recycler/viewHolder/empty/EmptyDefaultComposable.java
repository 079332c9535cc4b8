/*
 * Composable body that shows EmptyState in its visible form with no-op callbacks, and registers
 * itself as its own restart block.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionTracer;
import kotlin.Unit;

final class EmptyDefaultComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$dirty;

    public EmptyDefaultComposable(int i) {
        super(2);
        this.$$dirty = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer2 = (Composer) o;
        ((Number) o1).intValue();
        // Because i always has its lowest bit set, it is never zero, so EmptyState is always
        // called and skipToGroupEnd is never reached.
        int i = this.$$dirty | 1;
        ComposerImpl startRestartGroup = composer2.startRestartGroup(1573936236);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            CompositionTracer tracingState = ComposerKt.tracing;
            // Identical to EmptyDefaultButtonComposable apart from visible being true and the two
            // no-op singletons used.
            EmptyStateKt.EmptyState(true, NoOpAction.INSTANCE, NoOpCallback.INSTANCE, startRestartGroup, 438);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Registering a new instance with the same flags lets Compose rerun just this group
            // when it is invalidated.
            endRestartGroup.block = new EmptyDefaultComposable(i);
        }
        return Unit.INSTANCE;
    }
}
