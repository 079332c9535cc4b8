package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Gender;
import unnamed.Intrinsics;
import unnamed.MutableState;
import unnamed.Unit;

final class GenderChangeCallback extends FunctionBase<Unit> implements Function1<Gender, Unit> {
    public final MutableState $genderState;

    public GenderChangeCallback(MutableState mutableState) {
        super(1);
        this.$genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object U(Object obj) {
        Gender newGender = (Gender) obj;
        // This check rejects a null gender before it reaches the state. It writes to the state
        // without logging analytics, unlike GenderSelectionHandler.
        Intrinsics.f(newGender, "it");
        this.$genderState.b(newGender);
        return Unit.a;
    }
}
