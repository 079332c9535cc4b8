/*
 * Resets the error held by the signup view model. When invoked, it replaces the current
 * SignupUiState in the view model's uiState flow with a copy built from it with three false flags,
 * AuthError.Cleared and null, then returns Unit.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.AuthError;
import unnamed.SignupUiState;

import com.brinetia.onboarding.viewModel.SignupViewModel;

final class ClearSignUpErrorAction extends Lambda implements Function0 {
    public final SignupViewModel viewModel;

    @Override
    public final Object invoke() {
        MutableStateFlow uiState = this.viewModel.uiState;
        // The new value is derived from the value read just before. The copy arguments match the
        // reset at the end of SignUpAuthErrorHandler, so both paths leave these fields identical.
        uiState.setValue(SignupUiState.copy((SignupUiState) uiState.getValue(), false, false, false, AuthError.Cleared.INSTANCE, null, 23));
        return Unit.INSTANCE;
    }

    public ClearSignUpErrorAction(SignupViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
