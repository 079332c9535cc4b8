/*
 * Zero-argument supplier that returns, on every call, the same String reference it was built with;
 * if built with null, it returns null.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class ConstantStringSupplier extends Lambda<Object> implements Function0<Object> {
    public final String text;

    public ConstantStringSupplier(String s) {
        super(0);
        text = s;
    }

    @Override
    public final Object invoke() {
        return text;
    }
}
