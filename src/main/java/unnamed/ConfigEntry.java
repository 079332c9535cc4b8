/*
 * Key and label pair that also receives a header map; setHeaders stores the caller's map itself as
 * values, so later changes to that map show through here.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ConfigEntry implements HeaderSink {
    public String key;
    public String label;
    public Map values;

    public ConfigEntry(String key, String label) {
        this.key = key;
        this.label = label;
    }

    @Override
    public final void setHeaders(HashMap headers) {
        this.values = headers;
    }
}
