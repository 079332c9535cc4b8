/*
 * Supplies the captured string each time it is called with no arguments; the result is declared as
 * Object.
 */
package com.brinetia.mixlist.features.mixlist.presentation.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class StringSupplierLambda extends Lambda<Object> implements Function0<Object> {
    public final String $value;

    public StringSupplierLambda(final String value) {
        super(0);
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        // This returns the stored reference itself, so a null passed to the constructor comes back
        // as null.
        return this.$value;
    }
}
