package com.brinetia.onboarding.view.compose.screen.legal;

import android.content.Context;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.Metadata;
import unnamed.Unit;

@Metadata
final class LegalDismissAction extends FunctionBase<Unit> implements Function0 {
    public final SignupViewModel $legalViewModel;
    public final Context $context;

    public LegalDismissAction(SignupViewModel legalViewModel, Context context) {
        super(0);
        this.$legalViewModel = legalViewModel;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        // b() runs before startSignup, so the new signup flow begins after it.
        this.$legalViewModel.authRepository.b();
        this.$legalViewModel.startSignup(this.$context);
        return Unit.a;
    }
}
