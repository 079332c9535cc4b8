package com.brinetia.brinetia.mixlistCompose.dataSource;

import java.util.concurrent.Callable;

class NullResultCallable implements Callable {
    // Always fails with a NullPointerException.
    @Override
    public final Object call() {
        throw null;
    }
}
