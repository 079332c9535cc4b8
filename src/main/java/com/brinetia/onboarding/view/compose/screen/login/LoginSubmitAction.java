/*
 * Starts a login by passing the context and the current username and password values from two
 * MutableStates to the view model's login.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import android.content.Context;

import com.brinetia.onboarding.viewModel.LoginViewModel;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LoginSubmitAction extends Lambda implements Function0 {
    public final LoginViewModel viewModel;
    public final Context context;
    public final MutableState username;
    public final MutableState password;

    @Override
    public final Object invoke() {
        // Both states are read at invoke time, so the latest typed text is sent; each must hold a
        // String or the cast throws.
        viewModel.login(context, (String) username.getValue(), (String) password.getValue());
        return Unit.INSTANCE;
    }

    public LoginSubmitAction(LoginViewModel viewModel, Context context, MutableState username, MutableState password) {
        super(0);
        this.viewModel = viewModel;
        this.context = context;
        this.username = username;
        this.password = password;
    }
}
