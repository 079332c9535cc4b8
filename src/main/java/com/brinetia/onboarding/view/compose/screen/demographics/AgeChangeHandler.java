package com.brinetia.onboarding.view.compose.screen.demographics;

import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Metadata;
import unnamed.MutableState;
import unnamed.Unit;

/**
 * Stores the picked age without logging any event; used by the preview content.
 */
@Metadata
final class AgeChangeHandler extends FunctionBase<Unit> implements Function1<Integer, Unit> {
    public final MutableState ageState;

    public AgeChangeHandler(MutableState mutableState) {
        super(1);
        this.ageState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        this.ageState.setValue(Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
