/*
 * Stores each string it is given into the captured password MutableState, the counterpart of
 * EmailUpdateHandler for the password field's state.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PasswordUpdateHandler extends Lambda implements Function1 {
    public final MutableState password;

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        // Null is rejected with an exception before any write, so the state keeps its previous
        // value.
        Intrinsics.checkNotNullParameter(s, "it");
        // The value goes to password.setValue exactly as typed, with no trimming or checks.
        password.setValue(s);
        return Unit.INSTANCE;
    }

    public PasswordUpdateHandler(MutableState password) {
        super(1);
        this.password = password;
    }
}
