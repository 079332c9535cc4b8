package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Gender;
import unnamed.Intrinsics;
import unnamed.MutableState;
import unnamed.Unit;

final class GenderChangeListener extends FunctionBase<Unit> implements Function1<Gender, Unit> {
    public final MutableState $genderState;

    public GenderChangeListener(MutableState mutableState) {
        super(1);
        this.$genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object U(Object obj) {
        Gender it = (Gender) obj;
        // This rejects a null gender before writing it to the shared state.
        Intrinsics.f(it, "it");
        this.$genderState.b(it);
        return Unit.a;
    }
}
