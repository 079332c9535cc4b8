/*
 * Stores each selected age in the captured MutableState as a boxed Integer.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AgeChangeHandler extends Lambda implements Function1 {
    public final MutableState ageState;

    public AgeChangeHandler(MutableState ageState) {
        super(1);
        this.ageState = ageState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Long 30 stores 30 and a Double
        // 30.7 also stores 30.
        int age = ((Number) obj).intValue();
        this.ageState.setValue(Integer.valueOf(age));
        return Unit.INSTANCE;
    }
}
