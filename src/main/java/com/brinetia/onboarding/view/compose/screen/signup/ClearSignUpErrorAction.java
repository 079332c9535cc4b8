package com.brinetia.onboarding.view.compose.screen.signup;

import unnamed.AuthError;
import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;
import unnamed.MutableStateFlow;
import unnamed.SignupUiState;
import unnamed.Unit;

import com.brinetia.onboarding.viewModel.SignupViewModel;

/**
 * Sets the signup error to AuthError.Cleared without logging or reporting. The copy arguments
 * match SignUpAuthErrorHandler.
 */
@ComposeMarker
final class ClearSignUpErrorAction extends FunctionBase<Unit> implements Function0<Unit> {
    public final SignupViewModel viewModel;

    @Override
    public final Object invoke() {
        MutableStateFlow uiState = this.viewModel.uiState;
        uiState.setValue(SignupUiState.copy((SignupUiState) uiState.getValue(), false, false, false, AuthError.Cleared.INSTANCE, null, 23));
        return Unit.INSTANCE;
    }

    public ClearSignUpErrorAction(SignupViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
