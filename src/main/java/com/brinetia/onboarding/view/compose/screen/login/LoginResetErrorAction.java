/*
 * Clears the login error by replacing the view model's UI state with a copy of the current one,
 * passing false three times and LoginError.NoError to copy.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import com.brinetia.onboarding.viewModel.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LoginError;
import unnamed.LoginUiState;

final class LoginResetErrorAction extends Lambda implements Function0 {
    public final LoginViewModel viewModel;

    @Override
    public final Object invoke() {
        LoginViewModel viewModel = this.viewModel;
        // The current state is read at invoke time, so the copy starts from whatever the view
        // model holds at that moment.
        viewModel.setUiState(LoginUiState.copy(viewModel.getUiState(), false, false, false, LoginError.NoError.INSTANCE, 7));
        return Unit.INSTANCE;
    }

    public LoginResetErrorAction(LoginViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
