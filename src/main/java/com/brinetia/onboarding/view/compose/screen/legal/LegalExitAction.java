package com.brinetia.onboarding.view.compose.screen.legal;

import android.content.Context;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class LegalExitAction extends FunctionBase<Unit> implements Function0 {
    public final SignupViewModel $legalViewModel;
    public final Context $context;

    public LegalExitAction(SignupViewModel legalViewModel, Context context) {
        super(0);
        this.$legalViewModel = legalViewModel;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // The order must stay the same; startSignup runs after b().
        this.$legalViewModel.authRepository.b();
        this.$legalViewModel.startSignup(this.$context);
        return Unit.a;
    }
}
