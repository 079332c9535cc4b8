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
final class BooleanStateSetter extends LambdaBase<Unit> implements Function1<Boolean, Unit> {
    public final MutableValue state;

    public BooleanStateSetter(MutableValue state) {
        super(1);
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        boolean booleanValue = (Boolean) value;
        state.setValue(booleanValue);
        return Unit.a;
    }
}
