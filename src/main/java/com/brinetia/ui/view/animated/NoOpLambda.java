/*
 * Zero-argument function that does nothing and returns Unit. One shared instance is kept in the
 * static field.
 */
package com.brinetia.ui.view.animated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpLambda extends Lambda implements Function0 {
    public static final NoOpLambda instance = new NoOpLambda();

    public NoOpLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
