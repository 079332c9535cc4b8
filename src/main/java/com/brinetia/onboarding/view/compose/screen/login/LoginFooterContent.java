package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Composer;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;
import unnamed.rhb;

/**
 * Restart lambda for LoginTitle that keeps its modifier and flags.
 */
@d6b
final class LoginFooterContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final rhb modifier;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is always added to the captured flags.
        PasswordLoginScreenKt.LoginTitle(modifier, composer, changedFlags | 1);
        return Unit.a;
    }

    public LoginFooterContent(rhb modifier, int changedFlags) {
        super(2);
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
