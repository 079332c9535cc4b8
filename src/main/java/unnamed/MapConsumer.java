package unnamed;

import java.util.HashMap;

/**
 * Takes a map; ConcurrentMapCopier implements it.
 */
public interface MapConsumer {
    void accept(HashMap map);
}
