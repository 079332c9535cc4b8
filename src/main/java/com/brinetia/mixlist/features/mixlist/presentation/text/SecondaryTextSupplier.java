/*
 * Reads the secondary field of the held TextState on each invoke, giving callers the value present
 * at call time.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.TextState;

final class SecondaryTextSupplier extends Lambda<Object> implements Function0<Object> {
    public final TextState state;

    public SecondaryTextSupplier(TextState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return this.state.secondary;
    }
}
