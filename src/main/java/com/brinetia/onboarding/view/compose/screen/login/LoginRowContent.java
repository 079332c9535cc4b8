/*
 * Replays a LoginRow call with a stored click callback, Modifier and two flag words against the
 * Composer passed to invoke.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginRowContent extends Lambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changedFlags;
    public final int secondFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        // LoginRow takes its arguments in a different order from this constructor: both flags
        // first, then composer, modifier and onClick last; changedFlags gets bit 0 set (4 becomes
        // 5) and secondFlags passes unchanged.
        LoginScreenKt.LoginRow(changedFlags | 1, secondFlags, composer, modifier, onClick);
        return Unit.INSTANCE;
    }

    public LoginRowContent(int changedFlags, int secondFlags, Modifier modifier, Function0 onClick) {
        super(2);
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.secondFlags = secondFlags;
    }
}
