/*
 * Holds a click callback and a flag value so SignupRegistrationButtons.LoginLinkRow can be called
 * again given only a Composer; invoke passes changed ORed with 1, so a stored 0 reaches
 * LoginLinkRow as 1 and a stored 4 as 5.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SignupButtonContent extends Lambda implements Function2 {
    public final Function0 onClick;
    public final int changed;

    public SignupButtonContent(int changed, Function0 onClick) {
        super(2);
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        SignupRegistrationButtons.LoginLinkRow(this.onClick, ((Composer) composerArg), this.changed | 1);
        return Unit.INSTANCE;
    }
}
