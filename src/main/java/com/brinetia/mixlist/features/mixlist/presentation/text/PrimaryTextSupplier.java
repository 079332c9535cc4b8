/*
 * Returns the primary field of the held TextState on each invoke, so a caller reading it later
 * sees the state's current value.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.TextState;

final class PrimaryTextSupplier extends Lambda<Object> implements Function0<Object> {
    public final TextState state;

    public PrimaryTextSupplier(TextState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return this.state.primary;
    }
}
