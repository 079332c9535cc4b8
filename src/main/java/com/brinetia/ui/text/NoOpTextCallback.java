/*
 * Shared single-argument callback, held in INSTANCE, that casts its argument to String and throws
 * on null. Otherwise it ignores the argument and returns Unit.
 */
package com.brinetia.ui.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Shared callback that ignores the string it receives.
 */
final class NoOpTextCallback extends Lambda implements Function1 {

    /**
     * The constructor stays public, so separate instances can still be created beside this one.
     */
    public static final NoOpTextCallback INSTANCE = new NoOpTextCallback();

    @Override
    public final Object invoke(final Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }

    public NoOpTextCallback() {
        super(1);
    }
}
