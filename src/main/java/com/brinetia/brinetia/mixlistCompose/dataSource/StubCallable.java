/*
 * Carries no query or DAO reference; both call and finalize throw before doing any work.
 */
package com.brinetia.brinetia.mixlistCompose.dataSource;

import java.util.concurrent.Callable;

class StubCallable implements Callable {
    // Always fails with a NullPointerException.
    @Override
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
