/*
 * Stores the map passed to setHeaders by reference, replacing any previous one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class MapHolder3 implements HeaderSink {
    public Map map;

    @Override
    public final void setHeaders(HashMap headers) {
        this.map = headers;
    }
}
