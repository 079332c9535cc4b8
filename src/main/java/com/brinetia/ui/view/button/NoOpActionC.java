/*
 * Does nothing when invoked and returns Unit. One static instance is shared, so no new object is
 * needed per use.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class NoOpActionC extends Lambda implements Function0 {
    public static final NoOpActionC instance = new NoOpActionC();

    public NoOpActionC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
