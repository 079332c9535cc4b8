/*
 * Forwards a no-argument action to the captured SignupViewModel by calling its resetState, then
 * returns Unit. The view model is held for as long as the lambda is.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelActionLambda extends Lambda implements Function0 {
    public final SignupViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.resetState();
        return Unit.INSTANCE;
    }

    public ViewModelActionLambda(SignupViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
