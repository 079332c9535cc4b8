/*
 * Gender callback that records an analytics event through the given Context and then stores the
 * chosen Gender in the captured MutableState.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;
import unnamed.Gender;

final class GenderSelectionHandler extends Lambda implements Function1 {
    public final Context $context;
    public final MutableState $genderState;

    public GenderSelectionHandler(Context context, MutableState mutableState) {
        super(1);
        this.$context = context;
        this.$genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Gender selectedGender = (Gender) obj;
        // The null check runs first, so a null argument neither logs an event nor touches the
        // state.
        Intrinsics.checkNotNullParameter(selectedGender, "it");
        // The event is logged before the state write, so it is recorded even if a later step
        // fails. Every call logs once, including repeat picks of the same gender.
        Analytics.logEvent(this.$context, "DEMOGRAPHICS_SIGNUP_SCREEN_GENDER_SELECTION");
        this.$genderState.setValue(selectedGender);
        return Unit.INSTANCE;
    }
}
