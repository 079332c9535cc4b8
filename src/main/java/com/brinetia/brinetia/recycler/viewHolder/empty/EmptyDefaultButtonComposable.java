/*
 * Composable body that shows EmptyState in its hidden form with no-op primary and dismiss
 * callbacks, and registers itself as its own restart block.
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

final class EmptyDefaultButtonComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$dirty;

    public EmptyDefaultButtonComposable(int i) {
        super(2);
        this.$$dirty = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object o1, Object o2) {
        Composer composer2 = (Composer) o1;
        ((Number) o2).intValue();
        // ORing with 1 makes i non-zero, so the condition below is always true and the skip branch
        // is never taken.
        int i = this.$$dirty | 1;
        ComposerImpl startRestartGroup = composer2.startRestartGroup(-1479872597);
        if (i != 0 || !startRestartGroup.getSkipping()) {
            CompositionTracer tracingState = ComposerKt.tracing;
            // visible is passed as false, with fixed flags 438 handed on to EmptyState unchanged.
            EmptyStateKt.EmptyState(false, EmptyNoOpLambda.INSTANCE, EmptyDismissAction.INSTANCE, startRestartGroup, 438);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // A fresh instance carrying the same flags becomes the restart block, so Compose can
            // rerun only this scope later; no block is set when endRestartGroup returns null.
            endRestartGroup.block = new EmptyDefaultButtonComposable(i);
        }
        return Unit.INSTANCE;
    }
}
