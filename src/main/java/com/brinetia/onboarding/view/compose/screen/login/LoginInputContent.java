/*
 * Replays an AccountNotFoundDialog call with a stored click callback, value-change callback and
 * flags, using the Composer supplied to invoke; DismissLoginContent reaches the same dialog but
 * builds its flags from the composer.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginInputContent extends Lambda implements Function2 {
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 of the stored flags is set before the call, e.g. 2 becomes 3; the int argument of
        // invoke is ignored.
        AccountNotFoundScreenKt.AccountNotFoundDialog(onClick, onValueChange, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public LoginInputContent(Function0 onClick, Function1 onValueChange, int changedFlags) {
        super(2);
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }
}
