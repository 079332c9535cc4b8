package com.brinetia.onboarding.view.compose.screen.demographics;

import android.content.Context;

import unnamed.Analytics;
import unnamed.FunctionBase;
import unnamed.Function1;
import unnamed.Gender;
import unnamed.Intrinsics;
import unnamed.MutableState;
import unnamed.Unit;

final class GenderSelectionHandler extends FunctionBase<Unit> implements Function1<Gender, Unit> {
    public final Context $context;
    public final MutableState $genderState;

    public GenderSelectionHandler(Context context, MutableState mutableState) {
        super(1);
        this.$context = context;
        this.$genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object U(Object obj) {
        Gender selectedGender = (Gender) obj;
        // This rejects a null selection before the analytics event fires.
        Intrinsics.f(selectedGender, "it");
        // The event is logged before the state write, so every selection is logged even if the
        // value is unchanged.
        Analytics.logEvent(this.$context, "DEMOGRAPHICS_SIGNUP_SCREEN_GENDER_SELECTION");
        this.$genderState.b(selectedGender);
        return Unit.a;
    }
}
