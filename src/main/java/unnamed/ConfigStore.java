/*
 * Keeps a map of configuration values next to a loaded flag, and reads the assetOnlyUpdates
 * boolean from it under the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigStore {
    public final HashMap values = new HashMap();
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    
    public final boolean getAssetOnlyUpdates() {
        synchronized(this) {
            // While loaded is false, the key is overwritten with FALSE before the read, so the
            // method then returns false.
            if (!this.loaded.get()) {
                synchronized(this) {
                    this.values.put("assetOnlyUpdates", Boolean.FALSE);
                }
            }

            Object value = this.values.get("assetOnlyUpdates");
            // A missing key or a non-Boolean value both yield false rather than an exception.
            if (!(value instanceof Boolean)) {
                return false;
            }

            return (Boolean)value;
        }
    }
}
