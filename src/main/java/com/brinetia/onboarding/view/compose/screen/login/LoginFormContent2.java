/*
 * Calls LoginInputFields again, with the email, password, their change callbacks, loading and
 * enabled flags, the submit callback and the changed mask it captured, whenever Compose invokes it
 * with a Composer.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginFormContent2 extends Lambda implements Function2 {
    public final int $$changed;
    public final String email;
    public final boolean enabled;
    public final boolean isLoading;
    public final Function0 onSubmit;
    public final Function1 onEmailChanged;
    public final Function1 onPasswordChanged;
    public final String password;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest bit of the changed mask, which Compose reads as forcing
        // recomposition.
        PasswordLoginScreenKt.LoginInputFields(this.email, this.onEmailChanged, this.password, this.onPasswordChanged, this.isLoading, this.enabled, this.onSubmit, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }

    /**
     * The first boolean becomes isLoading and the second enabled. Both have the same type, so
     * swapping them at a call site would compile and silently flip loading and enabled.
     */
    public LoginFormContent2(String str, Function1 function1, String str2, Function1 function12, boolean z8, boolean z10, Function0 function0, int i10) {
        super(2);
        this.email = str;
        this.onEmailChanged = function1;
        this.password = str2;
        this.onPasswordChanged = function12;
        this.isLoading = z8;
        this.enabled = z10;
        this.onSubmit = function0;
        this.$$changed = i10;
    }
}
