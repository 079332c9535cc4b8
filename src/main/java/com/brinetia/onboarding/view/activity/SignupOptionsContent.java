package com.brinetia.onboarding.view.activity;

import java.util.List;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

@d6b
final class SignupOptionsContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final List $options;
    public final k27 $onSignupClick;
    public final k27 $onLoginClick;
    public final k27 $onForgotClick;
    public final boolean $showDivider;
    public final boolean $showSocial;
    public final boolean $enabled;
    public final int $$changed;

    public SignupOptionsContent(List options, k27 onSignupClick, k27 onLoginClick, k27 onForgotClick, boolean showDivider, boolean showSocial, boolean enabled, int i) {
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
    public final Object Q0(Object composerObj, Object changedObj) {
        xs2 composer = (xs2) composerObj;
        ((Number) changedObj).intValue();
        SignupScreens.SignupOptions(this.$options, this.$onSignupClick, this.$onLoginClick, this.$onForgotClick, this.$showDivider, this.$showSocial, this.$enabled, composer, this.$$changed | 1);
        return sfj.a;
    }
}
