/*
 * Calls PasswordLoginForm again, with the onClick, enabled and onError values and the changed mask
 * it captured, whenever Compose invokes it with a Composer.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginButtonContent2 extends Lambda implements Function2 {
    public final int $$changed;
    public final boolean enabled;
    public final Function1 onError;
    public final Function0 onClick;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument, an Int from the runtime, is unboxed and then ignored; the captured
        // mask is used instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest bit of the changed mask, which Compose reads as forcing this
        // call to recompose.
        PasswordLoginScreenKt.PasswordLoginForm(this.onClick, this.enabled, this.onError, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }

    public LoginButtonContent2(Function0 function0, boolean z8, Function1 function1, int i10) {
        super(2);
        this.onClick = function0;
        this.enabled = z8;
        this.onError = function1;
        this.$$changed = i10;
    }
}
