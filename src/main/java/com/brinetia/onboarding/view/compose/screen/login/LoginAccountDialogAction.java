/*
 * On invoke, checks that its single argument, cast to db9, is not null, then calls b(6) on the
 * captured ak6 view model; the argument is otherwise unused.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ak6;
import unnamed.db9;

final class LoginAccountDialogAction extends Lambda implements Function1 {
    public final ak6 viewModel;

    @Override
    public final Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((db9) o, "$this$$receiver");
        viewModel.b(6);
        return Unit.INSTANCE;
    }

    public LoginAccountDialogAction(ak6 viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
