/*
 * Accepts a string, passes it to Intrinsics.f under the name "it", and returns Unit with no other
 * effect.
 */
package com.brinetia.mixlist.features.mixlist.presentation.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
final class NoOpTextCallback extends Lambda<Unit> implements Function1<String, Unit> {
    /**
     * Keeps no fields, so this single instance is reused wherever the callback is needed.
     */
    public static final NoOpTextCallback INSTANCE = new NoOpTextCallback();

    public NoOpTextCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(String obj) {
        Intrinsics.f((String) obj, "it");
        return Unit.INSTANCE;
    }
}
