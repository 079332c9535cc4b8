/*
 * String key and value pair. Each construction flips EntryCollector.enabled when
 * BaseLayoutParams.instanceCount is nonzero.
 */
package unnamed;

public class KeyValuePair {
    public String key;
    public String value;

    public KeyValuePair(String key, String value) {
        boolean enabled = EntryCollector.enabled;
        this.key = key;
        this.value = value;
        if (BaseLayoutParams.instanceCount != 0) {
            EntryCollector.enabled = !enabled;
        }
    }
}
