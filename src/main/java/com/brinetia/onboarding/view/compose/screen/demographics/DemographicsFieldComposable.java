/*
 * Restart lambda that calls DemographicsScreen again on the Composer it is given. It uses the
 * stored view model, age, next callback and flags. The int it receives is unboxed but not used.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import com.brinetia.onboarding.viewModel.DemographicsViewModel;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DemographicsFieldComposable extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int age;
    public final Function0 onNext;
    public final DemographicsViewModel viewModel;

    /**
     * The constructor order is view model, age, next callback, changed flags, default flags. This
     * matches the order in which DemographicsScreen receives them.
     */
    public DemographicsFieldComposable(DemographicsViewModel demographicsViewModel, int i, Function0 function0, int i2, int i3) {
        super(2);
        this.viewModel = demographicsViewModel;
        this.age = i;
        this.onNext = function0;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed flags gain their lowest bit, so 2 becomes 3. The default flags are passed as
        // stored.
        DemographicsComposablesKt.DemographicsScreen(this.viewModel, this.age, this.onNext, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
