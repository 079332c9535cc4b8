/*
 * Wraps one String fixed at construction in a zero-argument Function0; each invoke returns that
 * same reference, or null if null was stored.
 */
package com.brinetia.onboarding.view.compose.component.hex;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a constant {@link String}.
 */
final class StringSupplier extends Lambda implements Function0 {
    public final String value;

    public StringSupplier(String value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return value;
    }
}
