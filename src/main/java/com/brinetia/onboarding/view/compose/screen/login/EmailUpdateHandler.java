/*
 * Writes each string it receives into the captured email MutableState, so a text field's change
 * callback updates state owned by the caller; nothing is returned but Unit.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmailUpdateHandler extends Lambda implements Function1 {
    public final MutableState email;

    @Override
    public final Object invoke(Object o) {
        String s = (String) o;
        // A null argument is rejected with an exception before the state is touched.
        Intrinsics.checkNotNullParameter(s, "it");
        // The value goes to email.setValue exactly as typed, with no trimming or checks.
        email.setValue(s);
        return Unit.INSTANCE;
    }

    public EmailUpdateHandler(MutableState email) {
        super(1);
        this.email = email;
    }
}
