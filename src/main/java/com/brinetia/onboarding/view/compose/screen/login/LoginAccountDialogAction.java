package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.ak6;
import unnamed.d6b;
import unnamed.db9;

/**
 * Dialog action that forwards to the captured view model.
 */
@d6b
final class LoginAccountDialogAction extends Lambda<Unit> implements Function1<db9, Unit> {
    public final ak6 viewModel;

    @Override
    public final Object invoke(Object o) {
        Intrinsics.f((db9) o, "$this$$receiver");
        // Every call makes the same viewModel.b(6) call, whichever receiver is passed.
        viewModel.b(6);
        return Unit.a;
    }

    public LoginAccountDialogAction(ak6 viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
