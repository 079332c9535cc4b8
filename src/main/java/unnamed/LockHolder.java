/*
 * Internal class that holds one lock object. Its static initializer creates an instance and
 * discards it.
 */
package unnamed;

import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class LockHolder {

    public final Object lock = new Object();

    static {
        new LockHolder();
    }
}
