/*
 * Calls ForgotPasswordLink again, with the Modifier stored in the field icon, the onClick callback
 * and the changed mask, whenever Compose invokes it with a Composer.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SocialButtonsContent extends Lambda implements Function2 {
    public final int $$changed;
    public final Modifier icon;
    public final Function0 onClick;

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The Modifier goes first and onClick second, matching ForgotPasswordLink. OR-ing in 1
        // sets the mask's force bit.
        PasswordLoginScreenKt.ForgotPasswordLink(this.icon, this.onClick, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }

    public SocialButtonsContent(Modifier modifier, Function0 function0, int i10) {
        super(2);
        this.icon = modifier;
        this.onClick = function0;
        this.$$changed = i10;
    }
}
