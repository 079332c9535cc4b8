/*
 * Hands out names of the form access$N that the given pool does not yet resolve, keeping one
 * counter that only grows across calls.
 */
package unnamed;

import java.util.HashMap;

public class AccessorNamer {
    public javassist.h pool;
    public int counter;
    public HashMap accessorMap;

    public AccessorNamer(javassist.h clPool) {
        this.pool = clPool;
        this.counter = 1;
        this.accessorMap = new HashMap();
    }

    public final String generateAccessorName(javassist.bytecode.f pool) {

        String localAccessorName;
        do {
            // The loop keeps drawing numbers while pool.f returns non-null; if access$1 is taken
            // and access$2 is free, it returns access$2 and leaves counter at 3.
            localAccessorName = StringBuilders.newBuilder("access$").append(counter++).toString();
        }

        while (pool.f(localAccessorName) != null);

        return localAccessorName;
    }
}
