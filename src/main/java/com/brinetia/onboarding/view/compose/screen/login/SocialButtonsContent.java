package com.brinetia.onboarding.view.compose.screen.login;

import unnamed.Composer;
import unnamed.d6b;
import unnamed.Lambda;
import unnamed.Function0;
import unnamed.Function2;
import unnamed.Modifier;
import unnamed.Unit;

/**
 * Despite the class name, this re-invokes ForgotPasswordLink.
 */
@d6b
final class SocialButtonsContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final Modifier icon;
    public final Function0 onClick;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Modifier stored in the field named icon is passed as the first argument. The Integer
        // argument is unused.
        PasswordLoginScreenKt.ForgotPasswordLink(this.icon, this.onClick, composer, this.$$changed | 1);
        return Unit.a;
    }

    public SocialButtonsContent(Modifier modifier, Function0 function0, int i10) {
        super(2);
        this.icon = modifier;
        this.onClick = function0;
        this.$$changed = i10;
    }
}
