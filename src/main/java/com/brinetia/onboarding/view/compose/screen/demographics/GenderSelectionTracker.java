/*
 * Gender selection callback that logs an analytics event and then writes the chosen Gender into
 * the captured MutableState.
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

final class GenderSelectionTracker extends Lambda implements Function1 {
    public final Context context;
    public final MutableState genderState;

    public GenderSelectionTracker(Context context2, MutableState mutableState) {
        super(1);
        this.context = context2;
        this.genderState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Gender gender = (Gender) obj;
        // The null check comes before logging, so a null argument neither logs an event nor
        // changes the state. Any non-null choice logs an event, even a repeat.
        Intrinsics.checkNotNullParameter(gender, "it");
        Analytics.logEvent(this.context, "DEMOGRAPHICS_SCREEN_GENDER_SELECTION");
        this.genderState.setValue(gender);
        return Unit.INSTANCE;
    }
}
