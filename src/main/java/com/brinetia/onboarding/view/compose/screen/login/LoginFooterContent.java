/*
 * Replays one LoginTitle call with the captured Modifier and flags against whatever Composer it is
 * invoked with; the second invoke argument is read and ignored.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginFooterContent extends Lambda implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is set on the stored flags before the call, e.g. 2 becomes 3.
        PasswordLoginScreenKt.LoginTitle(modifier, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public LoginFooterContent(Modifier modifier, int changedFlags) {
        super(2);
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
