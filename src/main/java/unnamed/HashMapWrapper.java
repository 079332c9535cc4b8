/*
 * HeaderSink that keeps the given map by reference as headers, replacing any earlier map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class HashMapWrapper extends MapHolderBase implements HeaderSink {
    public Map headers;

    @Override
    public final void setHeaders(HashMap map) {
        this.headers = map;
    }
}
