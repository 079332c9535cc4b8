/*
 * Restart lambda that repeats a call to DemographicsComposablesKt.DemographicsContent, the version
 * without a layout state. It uses the stored age and gender callbacks, enabled flag, age, gender,
 * done callback and changed flags.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DemographicsScreenWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final int age;
    public final int gender;
    public final boolean isEnabled;
    public final Function1 onAgeChanged;
    public final Function0 onDone;
    public final Function1 onGenderChanged;

    /**
     * The first Function1 becomes onAgeChanged and the second becomes onGenderChanged, and the two
     * ints are age then gender. DemographicsSignupContent calls DemographicsContent in this same
     * order.
     */
    public DemographicsScreenWrapper(Function1 function1, Function1 function12, boolean z, int i, int i2, Function0 function0, int i3) {
        super(2);
        this.onAgeChanged = function1;
        this.onGenderChanged = function12;
        this.isEnabled = z;
        this.age = i;
        this.gender = i2;
        this.onDone = function0;
        this.$$changed = i3;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        DemographicsComposablesKt.DemographicsContent(this.onAgeChanged, this.onGenderChanged, this.isEnabled, this.age, this.gender, this.onDone, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
