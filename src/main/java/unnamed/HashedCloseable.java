/*
 * A Closeable whose toString first computes its hash code in hexadecimal under Locale.US.
 */
package unnamed;

import java.io.Closeable;
import java.util.Locale;

public class HashedCloseable implements Closeable {
    @Override
    public final void close() {
        throw null;
    }

    @Override
    public final String toString() {
        Locale locale = Locale.US;
        Integer.toHexString(hashCode());
        throw null;
    }
}
