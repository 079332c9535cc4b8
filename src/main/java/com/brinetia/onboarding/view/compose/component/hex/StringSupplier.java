package com.brinetia.onboarding.view.compose.component.hex;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

/**
 * Returns a constant {@link String}.
 */
@ComposeMarker
final class StringSupplier extends FunctionBase<Object> implements Function0<Object> {
    public final String value;

    public StringSupplier(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every call returns the same captured value, including null if the object was built with
        // null.
        return value;
    }
}
