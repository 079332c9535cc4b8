package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores whatever map it receives. The map is not copied.
 */
public final class MapHolder implements ValuesReceiver {
    public Map values;

    @Override
    public final void setValues(final HashMap map) {
        // A null map is stored as null.
        this.values = map;
    }
}
