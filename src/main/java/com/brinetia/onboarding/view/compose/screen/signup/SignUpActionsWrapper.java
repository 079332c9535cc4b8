/*
 * Stores the arguments of a SignupPreviewContent.handleSignupState call so the composable can be
 * run again. Invoking it with a Composer calls handleSignupState with the stored view model,
 * state, onSubmit and onBack. The second invoke argument is unboxed and ignored. The stored
 * changed value is passed with its lowest bit set: for example, 4 becomes 5 and 5 stays 5.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import unnamed.SignupUiState;

import com.brinetia.onboarding.viewModel.SignupViewModel;

final class SignUpActionsWrapper extends Lambda implements Function2 {

    public final SignupViewModel viewModel;
    public final SignupUiState state;
    public final Function0 onSubmit;
    public final Function0 onBack;
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        SignupPreviewContent.handleSignupState(this.viewModel, this.state, this.onSubmit, this.onBack, composer, changed | 1);
        return Unit.INSTANCE;
    }

    public SignUpActionsWrapper(SignupViewModel viewModel, SignupUiState state, Function0 onSubmit, Function0 onBack, int changed) {
        super(2);
        this.viewModel = viewModel;
        this.state = state;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.changed = changed;
    }
}
