/*
 * Completion action that reads the current age and gender from two captured states, saves them
 * through the view model, and then calls onNext.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import com.brinetia.onboarding.viewModel.DemographicsViewModel;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Gender;

final class SaveDemographicsAction extends Lambda implements Function0 {
    public final MutableState ageState;
    public final MutableState genderState;
    public final Function0 onNext;
    public final DemographicsViewModel viewModel;

    public SaveDemographicsAction(DemographicsViewModel demographicsViewModel, Function0 function0, MutableState mutableState, MutableState mutableState2) {
        super(0);
        this.viewModel = demographicsViewModel;
        this.onNext = function0;
        this.ageState = mutableState;
        this.genderState = mutableState2;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // The values are read when the action runs, not at construction, so the latest selections
        // are saved. The age state must hold a non-null Number and the gender state a Gender.
        // Otherwise the cast or unboxing throws and onNext is not called.
        this.viewModel.saveDemographics(((Number) this.ageState.getValue()).intValue(), (Gender) this.genderState.getValue());
        this.onNext.invoke();
        return Unit.INSTANCE;
    }
}
