/*
 * A one-argument callback that writes each PackedValue it receives into the captured state. It
 * stores a new PackedValue built from the same packed field, not the received object itself.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.PackedValue;
import kotlin.Unit;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
final class ValueCallbackLambda extends Lambda<Unit> implements Function1<PackedValue, Unit> {
    public final State $state;

    public ValueCallbackLambda(final State state) {
        super(1);
        this.$state = state;
    }

    /**
     * The captured State must actually be a MutableState, or the cast throws ClassCastException.
     */
    @Override
    public final Unit invoke(PackedValue value) {
        ((MutableState) this.$state).setValue(new PackedValue(value.packedValue));
        return Unit.INSTANCE;
    }
}
