/*
 * Single-argument callback that casts its argument to String and throws if it is null. Otherwise
 * it does nothing and returns Unit.
 */
package com.brinetia.ui.text;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Callback that ignores the string it receives.
 */
final class EmptyTextCallback extends Lambda implements Function1 {

    @Override
    public final Object invoke(final Object obj) {
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return Unit.INSTANCE;
    }

    public EmptyTextCallback() {
        super(1);
    }
}
