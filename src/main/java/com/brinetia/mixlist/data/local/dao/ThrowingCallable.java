/*
 * Provides a Callable whose call never returns a value to its caller.
 */
package com.brinetia.mixlist.data.local.dao;

import java.util.concurrent.Callable;

class ThrowingCallable implements Callable {
    // Always throws a NullPointerException.
    @Override
    public final Object call() {
        throw null;
    }
}
