/*
 * call and finalize each throw NullPointerException, as throw null does, and touch no database.
 */
package com.brinetia.brinetia.database.dao.liveops;

import java.util.concurrent.Callable;

class EmptyEasterEggCallable implements Callable {
    @Override
    public final Object call() {
        throw null;
    }

    @Override
    public final void finalize() {
        throw null;
    }
}
