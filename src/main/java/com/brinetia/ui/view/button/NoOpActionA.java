/*
 * Action that does nothing and returns Unit. The shared static instance lets callers pass it
 * without allocating a new one.
 */
package com.brinetia.ui.view.button;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
final class NoOpActionA extends Lambda implements Function0 {
    public static final NoOpActionA instance = new NoOpActionA();

    public NoOpActionA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
