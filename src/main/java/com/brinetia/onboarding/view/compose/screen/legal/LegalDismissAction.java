/*
 * No-argument callback whose invoke makes two calls in a fixed order: b on the captured view
 * model's authRepository, then startSignup on the same view model with the captured Context. It
 * returns Unit and keeps no state between calls.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import android.content.Context;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LegalDismissAction extends Lambda implements Function0 {
    public final SignupViewModel $legalViewModel;
    public final Context $context;

    public LegalDismissAction(SignupViewModel legalViewModel, Context context) {
        super(0);
        this.$legalViewModel = legalViewModel;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        this.$legalViewModel.authRepository.b();
        this.$legalViewModel.startSignup(this.$context);
        return Unit.INSTANCE;
    }
}
