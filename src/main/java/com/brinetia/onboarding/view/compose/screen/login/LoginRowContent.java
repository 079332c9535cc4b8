package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;
import unnamed.rhb;

/**
 * Restart lambda for LoginRow that carries two separate flag words.
 */
@d6b
final class LoginRowContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0 onClick;
    public final rhb modifier;
    public final int changedFlags;
    public final int secondFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Function0 onClick = this.onClick;
        rhb modifier = this.modifier;
        // LoginRow takes the flag words first and onClick last. Only the first word gets bit 0;
        // secondFlags is passed as captured.
        LoginScreenKt.LoginRow(changedFlags | 1, secondFlags, composer, modifier, onClick);
        return Unit.a;
    }

    public LoginRowContent(int changedFlags, int secondFlags, rhb modifier, Function0 onClick) {
        super(2);
        this.onClick = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.secondFlags = secondFlags;
    }
}
