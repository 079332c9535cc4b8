package com.brinetia.mixlist.features.mixlist.presentation.text;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;
import unnamed.TextState;

@Metadata
final class PrimaryTextSupplier extends Lambda<Object> implements Function0<Object> {
    public final TextState state;

    public PrimaryTextSupplier(TextState state) {
        super(0);
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Reads state.primary on every call, so the caller always sees the current value.
        return this.state.primary;
    }
}
