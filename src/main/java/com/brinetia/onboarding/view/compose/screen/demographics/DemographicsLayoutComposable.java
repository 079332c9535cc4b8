/*
 * Restart lambda for DemographicsScreenKt.DemographicsContent. It stores two Function1 callbacks,
 * an enabled flag, the age and gender ints, a ConstraintLayoutState, two Function0 callbacks and
 * the changed flags. It passes them back in the same order whenever it is invoked with a Composer.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.ConstraintLayoutState;

final class DemographicsLayoutComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final int age;
    public final boolean enabled;
    public final int gender;
    public final ConstraintLayoutState layoutState;
    public final Function0 onBack;
    public final Function1 onDemographicsChanged;
    public final Function0 onDone;
    public final Function1 onGenderChanged;

    /**
     * The parameters are matched by position only. The first Function0 becomes onBack and the
     * second becomes onDone, so a caller that swaps them would swap back and done without any
     * error.
     */
    public DemographicsLayoutComposable(Function1 function1, Function1 function12, boolean z, int i, int i2, ConstraintLayoutState constraintLayoutState, Function0 function0, Function0 function02, int i3) {
        super(2);
        this.onDemographicsChanged = function1;
        this.onGenderChanged = function12;
        this.enabled = z;
        this.age = i;
        this.gender = i2;
        this.layoutState = constraintLayoutState;
        this.onBack = function0;
        this.onDone = function02;
        this.$$changed = i3;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // This calls DemographicsScreenKt, not the DemographicsComposablesKt version that takes no
        // layout state.
        DemographicsScreenKt.DemographicsContent(this.onDemographicsChanged, this.onGenderChanged, this.enabled, this.age, this.gender, this.layoutState, this.onBack, this.onDone, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
