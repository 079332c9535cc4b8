package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class LegalRetryAction extends FunctionBase<Unit> implements Function0 {
    public final SignupViewModel $legalViewModel;

    public LegalRetryAction(SignupViewModel legalViewModel) {
        super(0);
        this.$legalViewModel = legalViewModel;
    }

    @Override
    public final Object invoke() {
        this.$legalViewModel.resetState();
        return Unit.a;
    }
}
