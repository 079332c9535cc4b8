/*
 * A Callable whose call and finalize methods both throw a NullPointerException instead of
 * returning or finishing normally.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import java.util.concurrent.Callable;

class EmptyCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
