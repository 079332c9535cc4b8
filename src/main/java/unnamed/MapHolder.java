/*
 * HeaderSink that stores the HashMap passed to setHeaders in its headers field.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapHolder implements HeaderSink {
    public Map headers;

    @Override
    public final void setHeaders(HashMap headers) {
        this.headers = headers;
    }
}
