/*
 * Action that reads the current age and gender from two captured MutableStates, saves them through
 * DemographicsViewModel.saveDemographics and then runs the onNext callback.
 */
package com.brinetia.onboarding.view.compose.screen.demographics;

import com.brinetia.onboarding.viewModel.DemographicsViewModel;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.Gender;

final class SubmitDemographicsAction extends Lambda implements Function0 {
    public final MutableState $ageState;
    public final MutableState $genderState;
    public final Function0<Unit> $onNext;
    public final DemographicsViewModel $viewModel;

    /**
     * The first MutableState parameter is the age and the second is the gender. Swapping them
     * makes the casts in invoke throw.
     */
    public SubmitDemographicsAction(DemographicsViewModel demographicsViewModel, Function0<Unit> function0, MutableState mutableState, MutableState mutableState2) {
        super(0);
        this.$viewModel = demographicsViewModel;
        this.$onNext = function0;
        this.$ageState = mutableState;
        this.$genderState = mutableState2;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        // Both values are read when the action runs, not when it is built. For example, an age
        // state holding 16 with gender UNDEFINED sends saveDemographics(16, UNDEFINED).
        this.$viewModel.saveDemographics(((Number) this.$ageState.getValue()).intValue(), (Gender) this.$genderState.getValue());
        // onNext runs only after saveDemographics returns, so an exception while saving prevents
        // it from running.
        this.$onNext.invoke();
        return Unit.INSTANCE;
    }
}
