/*
 * Single-argument callback that writes the given Gender into a captured MutableState.
 * DemographicsContent remembers one of these per state object.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Gender;

final class GenderChangeCallback extends Lambda implements Function1 {
    public final MutableState $genderState;

    public GenderChangeCallback(MutableState mutableState) {
        super(1);
        this.$genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Gender newGender = (Gender) obj;
        // A null argument fails this check before any write, and a non-Gender argument has already
        // failed the cast above.
        Intrinsics.checkNotNullParameter(newGender, "it");
        this.$genderState.setValue(newGender);
        return Unit.INSTANCE;
    }
}
