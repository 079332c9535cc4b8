/*
 * Composable callback that calls SignupScreens.SignupOptions again with the option list, the
 * signup, login and forgot callbacks, and the three boolean flags it captured, using the composer
 * it is given. It holds no other state, so each invoke repeats the same call with the same
 * captured values.
 */
package com.brinetia.onboarding.view.activity;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SignupOptionsContent extends Lambda implements Function2 {
    public final List $options;
    public final Function0 $onSignupClick;
    public final Function0 $onLoginClick;
    public final Function0 $onForgotClick;
    public final boolean $showDivider;
    public final boolean $showSocial;
    public final boolean $enabled;
    /**
     * These are the flags of the call being repeated. They are passed on with the lowest bit set,
     * so 4 becomes 5, while an odd value such as 7 is unchanged.
     */
    public final int $$changed;

    public SignupOptionsContent(List options, Function0 onSignupClick, Function0 onLoginClick, Function0 onForgotClick, boolean showDivider, boolean showSocial, boolean enabled, int i) {
        super(2);
        this.$options = options;
        this.$onSignupClick = onSignupClick;
        this.$onLoginClick = onLoginClick;
        this.$onForgotClick = onForgotClick;
        this.$showDivider = showDivider;
        this.$showSocial = showSocial;
        this.$enabled = enabled;
        this.$$changed = i;
    }

    @Override // unnamed.a37
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        SignupScreens.SignupOptions(this.$options, this.$onSignupClick, this.$onLoginClick, this.$onForgotClick, this.$showDivider, this.$showSocial, this.$enabled, composer, this.$$changed | 1);
        return Unit.INSTANCE;
    }
}
