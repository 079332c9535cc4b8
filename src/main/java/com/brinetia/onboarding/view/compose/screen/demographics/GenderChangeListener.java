/*
 * Callback that stores each Gender it receives into the captured MutableState.
 * DemographicsLayoutWrapper remembers one instance keyed on that state object.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Gender;

final class GenderChangeListener extends Lambda implements Function1 {
    public final MutableState $genderState;

    public GenderChangeListener(MutableState mutableState) {
        super(1);
        this.$genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Gender it = (Gender) obj;
        // Null is rejected here, so the state never receives null through this callback.
        Intrinsics.checkNotNullParameter(it, "it");
        this.$genderState.setValue(it);
        return Unit.INSTANCE;
    }
}
