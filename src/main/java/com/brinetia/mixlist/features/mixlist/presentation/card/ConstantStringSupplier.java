package com.brinetia.mixlist.features.mixlist.presentation.card;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Metadata;

/**
 * Supplier that always returns the string captured at construction, even if it is null.
 */
@Metadata
final class ConstantStringSupplier extends Lambda<Object> implements Function0<Object> {
    public final String text;

    public ConstantStringSupplier(String s) {
        text = s;
        super(0);
    }

    @Override
    public final Object invoke() {
        return text;
    }
}
