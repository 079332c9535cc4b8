/*
 * Loading this class runs a static block that constructs a ConcurrentHashMap.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCacheHolder {
    static {
        new ConcurrentHashMap<>();
    }
}
