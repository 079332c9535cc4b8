/*
 * Supplier that returns the long 0, autoboxed to a Long, on every call; it captures no state.
 */
package com.brinetia.ui.view.bottomsheet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroDurationProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return 0L;
    }

    protected ZeroDurationProvider() {
        super(0);
    }
}
