package com.brinetia.onboarding.view.compose.screen.demographics;

import com.brinetia.onboarding.viewModel.DemographicsViewModel;

import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

/**
 * Restart lambda that re-invokes DemographicsScreen with its captured view model, age and next
 * callback.
 */
@Metadata
final class DemographicsFieldComposable extends FunctionBase<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final int $$default;
    public final int age;
    public final Function0 onNext;
    public final DemographicsViewModel viewModel;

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
        // The default mask is passed through as captured, while bit 0 of the change mask is forced
        // on.
        DemographicsComposablesKt.DemographicsScreen(this.viewModel, this.age, this.onNext, composer, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
