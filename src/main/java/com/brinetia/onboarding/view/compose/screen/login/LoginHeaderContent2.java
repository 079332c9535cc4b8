/*
 * Calls LoginInfoHeader again with the captured onBack callback when Compose invokes it with a
 * Composer.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginHeaderContent2 extends Lambda implements Function2 {
    public final int $$changed;
    public final Function0 onBack;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the force bit of the captured mask.
        PasswordLoginScreenKt.LoginInfoHeader(this.onBack, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }

    /**
     * The mask comes first here and the callback second, the reverse of the field order in the
     * other content classes.
     */
    public LoginHeaderContent2(int i10, Function0 function0) {
        super(2);
        this.onBack = function0;
        this.$$changed = i10;
    }
}
