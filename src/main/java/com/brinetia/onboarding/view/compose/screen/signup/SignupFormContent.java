/*
 * Bundles the twelve non-Composer arguments of SignupRegistrationButtons.RegistrationButtons so
 * the button block can be redrawn when given only a Composer. invoke forwards them in constructor
 * order, inserts the Composer before the two flag ints, and ORs 1 into changed while passing
 * changedDefault exactly as stored.
 */
package com.brinetia.onboarding.view.compose.screen.signup;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class SignupFormContent extends Lambda implements Function2 {
    public final List items;
    public final Function0 onClick;
    public final Function0 onNext;
    public final Function0 onBack;
    public final boolean enabled;
    public final boolean loading;
    public final boolean visible;
    public final int index;
    public final int count;
    public final int padding;
    public final int changed;
    public final int changedDefault;

    /**
     * Three booleans and then three ints sit side by side, so two swapped arguments of the same
     * type still compile and silently change what RegistrationButtons receives.
     */
    public SignupFormContent(List items, Function0 onClick, Function0 onNext, Function0 onBack, boolean enabled, boolean loading, boolean visible, int index, int count, int padding, int changed, int changedDefault) {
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
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // For example a stored changed of 4 arrives as 5 while a changedDefault of 2 stays 2.
        SignupRegistrationButtons.RegistrationButtons(this.items, this.onClick, this.onNext, this.onBack, this.enabled, this.loading, this.visible, this.index, this.count, this.padding, ((Composer) composerArg), this.changed | 1, this.changedDefault);
        return Unit.INSTANCE;
    }
}
