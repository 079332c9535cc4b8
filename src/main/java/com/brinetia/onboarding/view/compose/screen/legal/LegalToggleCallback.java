package com.brinetia.onboarding.view.compose.screen.legal;

import unnamed.Function1;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.MutableBooleanState;
import unnamed.Unit;

@Metadata
final class LegalToggleCallback extends FunctionBase<Unit> implements Function1 {
    public final MutableBooleanState $checkedState;

    public LegalToggleCallback(MutableBooleanState mutableBooleanState) {
        super(1);
        this.$checkedState = mutableBooleanState;
    }

    @Override
    public final Object invoke(Object value) {
        this.$checkedState.b(((Boolean) value).booleanValue());
        return Unit.a;
    }
}
