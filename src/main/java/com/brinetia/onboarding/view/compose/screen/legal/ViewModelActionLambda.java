package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Action that returns the signup view model to its reset state.
 */
@d6b
final class ViewModelActionLambda extends ci9<sfj> implements k27<sfj> {
    public final SignupViewModel viewModel;

    @Override
    public final Object invoke() {
        // Takes no arguments and has no guard; each call resets again.
        this.viewModel.resetState();
        return sfj.a;
    }

    public ViewModelActionLambda(SignupViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
