/*
 * Builds a new ConcurrentHashMap from the entries of each HashMap passed to accept.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;

public final class ConcurrentMapCopier implements MapConsumer {

  @Override
  public final void accept(HashMap map) {
    new ConcurrentHashMap<>(map);
  }
}
