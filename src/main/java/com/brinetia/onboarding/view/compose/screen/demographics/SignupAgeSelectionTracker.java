/*
 * Age selection callback for the signup flow. It logs its own event name, separate from the
 * DEMOGRAPHICS_SCREEN one, and then stores the age as an Integer.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;

final class SignupAgeSelectionTracker extends Lambda implements Function1 {
    public final MutableState ageState;
    public final Context context;

    public SignupAgeSelectionTracker(Context context2, MutableState mutableState) {
        super(1);
        this.context = context2;
        this.ageState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // The event is logged on every call before the write, so each repeated selection of the
        // same age produces its own event.
        Analytics.logEvent(this.context, "DEMOGRAPHICS_SIGNUP_SCREEN_AGE_SELECTION");
        this.ageState.setValue(Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
