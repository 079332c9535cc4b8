package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Composer;
import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.Unit;

/**
 * Re-invokes LoginInfoHeader with the captured back action.
 */
@d6b
final class LoginHeaderContent2 extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final Function0 onBack;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        PasswordLoginScreenKt.LoginInfoHeader(this.onBack, composer, this.$$changed | 1);
        return Unit.a;
    }

    /**
     * Unlike the other content classes, this constructor takes the flags first and the callback
     * second.
     */
    public LoginHeaderContent2(int i10, Function0 function0) {
        super(2);
        this.onBack = function0;
        this.$$changed = i10;
    }
}
