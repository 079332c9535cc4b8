/*
 * Implements HeaderSink; setHeaders copies the given map into a new ConcurrentHashMap.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.HashMap;

public final class ConcurrentMapWrapper implements HeaderSink {
    @Override
    public final void setHeaders(HashMap hashMap) {
        new ConcurrentHashMap(hashMap);
    }
}
