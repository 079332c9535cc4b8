package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.Function1;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.PackedValue;
import unnamed.Unit;
import unnamed.ValueState;

/**
 * Callback that stores each received value into the captured state.
 */
@Metadata
final class ValueCallbackLambda extends Lambda<Unit> implements Function1<PackedValue, Unit> {
    public final ValueState $state;

    public ValueCallbackLambda(final ValueState state) {
        super(1);
        this.$state = state;
    }

    @Override
    public final Unit invoke(PackedValue value) {
        // Wraps the raw packed bits in a fresh PackedValue so the state receives a new instance.
        this.$state.setValue(new PackedValue(value.packedValue));
        return Unit.INSTANCE;
    }
}
