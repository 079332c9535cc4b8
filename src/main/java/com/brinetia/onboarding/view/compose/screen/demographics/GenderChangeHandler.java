/*
 * Stores each chosen Gender in the captured MutableState. DemographicsSignupContent remembers one
 * instance of this handler per gender state.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Gender;

final class GenderChangeHandler extends Lambda implements Function1 {
    public final MutableState genderState;

    public GenderChangeHandler(MutableState mutableState) {
        super(1);
        this.genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Gender gender = (Gender) obj;
        // A null Gender throws here, so the state keeps its previous value and never becomes null
        // through this handler.
        Intrinsics.checkNotNullParameter(gender, "it");
        this.genderState.setValue(gender);
        return Unit.INSTANCE;
    }
}
