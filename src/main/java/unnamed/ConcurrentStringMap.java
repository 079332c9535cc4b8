/*
 * A thread-safe map from String keys to any values, adding nothing to ConcurrentHashMap.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentStringMap extends ConcurrentHashMap<String, Object> {
  private static final long serialVersionUID = 252445813254943011L;
}
