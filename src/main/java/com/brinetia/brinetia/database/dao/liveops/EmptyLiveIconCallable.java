/*
 * call throws NullPointerException, as throw null does, and touches no database.
 */
package com.brinetia.brinetia.database.dao.liveops;

import java.util.concurrent.Callable;

class EmptyLiveIconCallable implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
