/*
 * Stores the arguments of one DemographicsScreenKt.demographicsScreen call so that invoke can
 * repeat it with the Composer taken from its first argument. The second argument is only unboxed,
 * so it must be a Number.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import com.brinetia.onboarding.viewModel.DemographicsViewModel;
import com.brinetia.onboarding.viewModel.OnboardingStateViewModel;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class DemographicsSectionWrapper extends Lambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final int $ageValue;
    public final Function0<Unit> $onBack;
    public final Function0<Unit> $onNext;
    public final Function0<Unit> $onSkip;
    public final OnboardingStateViewModel $stateHolder;
    public final DemographicsViewModel $viewModel;

    /**
     * The three actions keep their order as onBack, onNext and onSkip. i2 becomes $$changed and i3
     * becomes $$default, even though onSkip sits between them in the field assignments.
     */
    public DemographicsSectionWrapper(OnboardingStateViewModel onboardingStateViewModel, DemographicsViewModel demographicsViewModel, int i, Function0<Unit> function0, Function0<Unit> function02, Function0<Unit> function03, int i2, int i3) {
        super(2);
        this.$stateHolder = onboardingStateViewModel;
        this.$viewModel = demographicsViewModel;
        this.$ageValue = i;
        this.$onBack = function0;
        this.$onNext = function02;
        this.$$changed = i2;
        this.$onSkip = function03;
        this.$$default = i3;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only $$changed gets its low bit set, for example 10 becomes 11, while $$default goes
        // through unchanged.
        DemographicsScreenKt.demographicsScreen(this.$stateHolder, this.$viewModel, this.$ageValue, this.$onBack, this.$onNext, this.$onSkip, (Composer) obj, this.$$changed | 1, this.$$default);
        return Unit.INSTANCE;
    }
}
