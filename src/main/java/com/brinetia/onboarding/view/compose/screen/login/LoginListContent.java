/*
 * Holds a list, three callbacks and three booleans for one LoginList call and repeats that call,
 * arguments in constructor order, each time it is invoked with a Composer.
 */
package com.brinetia.onboarding.view.compose.screen.login;

import java.util.List;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class LoginListContent extends Lambda implements Function2 {
    /**
     * The constructor stores the list reference as given without copying it.
     */
    public final List items;
    public final Function0 onClick;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    /**
     * enabled, visible and loading are fixed at construction; passing different values needs a new
     * instance.
     */
    public final boolean enabled;
    public final boolean visible;
    public final boolean loading;
    public final int changedFlags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // changedFlags goes on with bit 0 set, e.g. 4 becomes 5; the incoming int is dropped.
        LoginScreenKt.LoginList(items, onClick, onSelect, onDismiss, enabled, visible, loading, composer, changedFlags | 1);
        return Unit.INSTANCE;
    }

    public LoginListContent(List items, Function0 onClick, Function0 onSelect, Function0 onDismiss, boolean enabled, boolean visible, boolean loading, int changedFlags) {
        super(2);
        this.items = items;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.visible = visible;
        this.loading = loading;
        this.changedFlags = changedFlags;
    }
}
