package com.brinetia.ui.view.button;

import unnamed.LambdaBase;
import unnamed.KotlinMetadata;
import unnamed.MutableValue;
import unnamed.Function1;
import unnamed.Unit;

/**
 * Writes each Boolean it receives straight into state. A null argument throws during unboxing
 * before state is touched.
 */
@KotlinMetadata
final class ToggleStateSetter extends LambdaBase<Unit> implements Function1<Boolean, Unit> {
    public final MutableValue state;

    public ToggleStateSetter(MutableValue state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        boolean selected = (Boolean) value;
        state.setValue(selected);
        return Unit.a;
    }
}
