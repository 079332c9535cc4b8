/*
 * Adapter that lets a StringCallback be used where a Function1 is expected. invoke casts the
 * argument to String, rejects null, calls accept on the stored handler and returns Unit.
 */
package com.brinetia.ui.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.StringCallback;
import kotlin.Unit;

/**
 * Callback that simply forwards the string value to a provided handler.
 */
final class TextUpdateCallback extends Lambda implements Function1 {

    public final StringCallback handler;

    @Override
    public final Object invoke(final Object obj) {
        String value = (String) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        this.handler.accept(value);
        return Unit.INSTANCE;
    }

    public TextUpdateCallback(final StringCallback callback) {
        super(1);
        this.handler = callback;
    }
}
