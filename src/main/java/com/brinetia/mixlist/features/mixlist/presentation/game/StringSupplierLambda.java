package com.brinetia.mixlist.features.mixlist.presentation.game;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;

/**
 * Supplier that always returns the captured string.
 */
@Metadata
final class StringSupplierLambda extends Lambda<Object> implements Function0<Object> {
    public final String $value;

    public StringSupplierLambda(final String value) {
        super(0);
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        return this.$value;
    }
}
