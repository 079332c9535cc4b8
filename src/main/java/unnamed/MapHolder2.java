/*
 * Receives headers and keeps the very map it was given, not a copy.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapHolder2 implements HeaderSink {
    public Map map;

    @Override
    public final void setHeaders(HashMap headers) {
        this.map = headers;
    }
}
