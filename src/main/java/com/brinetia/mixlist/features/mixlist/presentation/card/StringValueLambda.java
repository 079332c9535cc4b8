/*
 * Zero-argument supplier that returns the string captured at construction, typed as Object so it
 * fits wherever a Function0<Object> is expected; a null string is returned as null.
 */
package com.brinetia.mixlist.features.mixlist.presentation.card;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class StringValueLambda extends Lambda<Object> implements Function0<Object> {
    public final String value;

    @Override
    public final Object invoke() {
        return this.value;
    }

    public StringValueLambda(String str) {
        super(0);
        this.value = str;
    }
}
