/*
 * Composable content for the empty view holder: it builds Facebook and Twitter click callbacks
 * tied to the holder, keeps them across recompositions, and shows EmptyState with the captured
 * visibility.
 */
package com.brinetia.brinetia.recycler.viewHolder.empty;

import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.CompositionTracer;
import kotlin.Unit;

final class EmptyStateComposable extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final EmptyViewHolder $state;
    public final boolean $visible;

    public EmptyStateComposable(boolean z, EmptyViewHolder emptyViewHolder) {
        super(2);
        this.$visible = z;
        this.$state = emptyViewHolder;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // Masking with 11 keeps the change bits; with a mask of 2 (2 & 11 = 2) and a skipping
        // composer the body is skipped, while a mask of 3 (3 & 11 = 3) always recomposes.
        if ((((Number) o1).intValue() & 11) != 2 || !composer.getSkipping()) {
            CompositionTracer tracingState = ComposerKt.tracing;
            boolean z = this.$visible;
            EmptyViewHolder emptyViewHolder = this.$state;
            EmptyViewHolder emptyViewHolder2 = this.$state;
            composer.startReplaceableGroup(1157296644);
            boolean changed = composer.changed(emptyViewHolder);
            Object rememberedValue = composer.rememberedValue();
            // A new callback is built only when the holder changed or nothing is stored yet, so
            // the same instance is reused otherwise and EmptyState sees a stable callback.
            if (changed || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new FacebookClickAction(emptyViewHolder);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceableGroup();
            Function0 function0 = (Function0) rememberedValue;
            composer.startReplaceableGroup(1157296644);
            // Same remember-by-holder pattern as above, kept in its own replaceable group so the
            // two stored values do not overwrite each other.
            boolean changed2 = composer.changed(emptyViewHolder2);
            Object rememberedValue2 = composer.rememberedValue();
            if (changed2 || rememberedValue2 == Composer.Companion.Empty) {
                rememberedValue2 = new TwitterClickAction(emptyViewHolder2);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceableGroup();
            // Flags of 0 are passed, so EmptyState works out for itself which arguments changed.
            EmptyStateKt.EmptyState(z, function0, (Function0) rememberedValue2, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
