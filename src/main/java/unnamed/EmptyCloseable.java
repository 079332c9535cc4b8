/*
 * ResourceHandle and Closeable whose close does nothing, so calling it repeatedly is harmless.
 */
package unnamed;

import java.io.Closeable;

public final class EmptyCloseable implements ResourceHandle, Closeable {

    public EmptyCloseable(){}

    @Override
    public final void close() {}
}
