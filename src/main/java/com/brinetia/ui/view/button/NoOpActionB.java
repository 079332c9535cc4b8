/*
 * Empty action that returns Unit. Callers reuse the single static instance instead of creating a
 * new object each time.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class NoOpActionB extends Lambda implements Function0 {
    public static final NoOpActionB instance = new NoOpActionB();

    public NoOpActionB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
