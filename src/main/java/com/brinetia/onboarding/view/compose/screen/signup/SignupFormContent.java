package com.brinetia.onboarding.view.compose.screen.signup;

import java.util.List;

import unnamed.a37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;
import unnamed.xs2;

/**
 * Replays RegistrationButtons with all twelve stored arguments.
 */
@d6b
final class SignupFormContent extends ci9<sfj> implements a37<xs2, Integer, sfj> {
    public final List items;
    public final k27 onClick;
    public final k27 onNext;
    public final k27 onBack;
    public final boolean enabled;
    public final boolean loading;
    public final boolean visible;
    public final int index;
    public final int count;
    public final int padding;
    public final int changed;
    public final int changedDefault;

    /**
     * Three booleans and four ints sit next to each other here, so a swapped argument still
     * compiles. Keep this order matched to the call below.
     */
    public SignupFormContent(List items, k27 onClick, k27 onNext, k27 onBack, boolean enabled, boolean loading, boolean visible, int index, int count, int padding, int changed, int changedDefault) {
        super(2);
        this.items = items;
        this.onClick = onClick;
        this.onNext = onNext;
        this.onBack = onBack;
        this.enabled = enabled;
        this.loading = loading;
        this.visible = visible;
        this.index = index;
        this.count = count;
        this.padding = padding;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object Q0(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // The changed value gets bit 0 set, and changedDefault passes through unchanged.
        SignupRegistrationButtons.RegistrationButtons(this.items, this.onClick, this.onNext, this.onBack, this.enabled, this.loading, this.visible, this.index, this.count, this.padding, ((xs2) composerArg), this.changed | 1, this.changedDefault);
        return sfj.a;
    }
}
