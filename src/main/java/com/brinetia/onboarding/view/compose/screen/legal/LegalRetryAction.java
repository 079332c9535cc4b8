/*
 * Function0 wrapping one call: each invoke calls resetState on the SignupViewModel given to the
 * constructor and returns Unit, with no arguments read and no state kept.
 */
package com.brinetia.onboarding.view.compose.screen.legal;

import com.brinetia.onboarding.viewModel.SignupViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LegalRetryAction extends Lambda implements Function0 {
    public final SignupViewModel $legalViewModel;

    public LegalRetryAction(SignupViewModel legalViewModel) {
        super(0);
        this.$legalViewModel = legalViewModel;
    }

    @Override
    public final Object invoke() {
        this.$legalViewModel.resetState();
        return Unit.INSTANCE;
    }
}
