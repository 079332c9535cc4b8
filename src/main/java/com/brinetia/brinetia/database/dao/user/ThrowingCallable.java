/*
 * A Callable whose call always fails, because throw null raises a NullPointerException.
 */
package com.brinetia.brinetia.database.dao.user;

import java.util.concurrent.Callable;

class ThrowingCallable implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}
