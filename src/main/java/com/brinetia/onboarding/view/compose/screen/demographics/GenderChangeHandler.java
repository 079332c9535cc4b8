package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Gender;
import unnamed.Intrinsics;
import unnamed.Metadata;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Stores the picked gender without logging any event. A null gender throws before the state
 * changes.
 */
@Metadata
final class GenderChangeHandler extends FunctionBase<Unit> implements Function1<Gender, Unit> {
    public final MutableState genderState;

    public GenderChangeHandler(MutableState mutableState) {
        super(1);
        this.genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Gender gender = (Gender) obj;
        Intrinsics.checkNotNullParameter(gender, "it");
        this.genderState.setValue(gender);
        return Unit.INSTANCE;
    }
}
