/*
 * A Function0 that, when invoked, passes the negation of the stored $enabled to $stateHolder.U and
 * then returns Unit.INSTANCE.
 */
package com.brinetia.ui.view.button;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class InteractionToggle extends Lambda implements Function0 {
    public final Function1 $stateHolder;
    public final boolean $enabled;

    public InteractionToggle(Function1 stateHolder, boolean enabled) {
        super(0);
        this.$stateHolder = stateHolder;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // $enabled is fixed at construction, so every call passes the same value: a captured true
        // sends false each time.
        this.$stateHolder.U(!this.$enabled);
        return Unit.INSTANCE;
    }
}
