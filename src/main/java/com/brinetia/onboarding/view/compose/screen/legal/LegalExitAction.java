/*
 * Holds a SignupViewModel and a Context and, when invoked, calls b on that view model's
 * authRepository before calling startSignup with the Context. Both calls run on every invocation,
 * and the result is always Unit.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import android.content.Context;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LegalExitAction extends Lambda implements Function0 {
    public final SignupViewModel $legalViewModel;
    public final Context $context;

    public LegalExitAction(SignupViewModel legalViewModel, Context context) {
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
