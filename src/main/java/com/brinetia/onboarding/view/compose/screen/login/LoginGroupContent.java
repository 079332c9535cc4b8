package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Composer;
import unnamed.Function0;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.d6b;

/**
 * Restart lambda that runs AccountNotFoundScreen again with the captured callbacks.
 */
@d6b
final class LoginGroupContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Function0 onClick;
    public final Function1 onValueChange;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is always added to the captured flags. The flag argument passed to invoke is never
        // used.
        AccountNotFoundScreenKt.AccountNotFoundScreen(onClick, onValueChange, composer, changedFlags | 1);
        return Unit.a;
    }

    public LoginGroupContent(Function0 onClick, Function1 onValueChange, int changedFlags) {
        super(2);
        this.onClick = onClick;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }
}
