/*
 * Age selection callback that records an analytics event and then stores the chosen age in the
 * captured MutableState as an Integer.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.Analytics;

final class AgeSelectionTracker extends Lambda implements Function1 {
    public final MutableState ageState;
    public final Context context;

    public AgeSelectionTracker(Context context2, MutableState mutableState) {
        super(1);
        this.context = context2;
        this.ageState = mutableState;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // The event is logged before the state is written, on every call, so choosing the same age
        // twice logs two events.
        Analytics.logEvent(this.context, "DEMOGRAPHICS_SCREEN_AGE_SELECTION");
        this.ageState.setValue(Integer.valueOf(intValue));
        return Unit.INSTANCE;
    }
}
