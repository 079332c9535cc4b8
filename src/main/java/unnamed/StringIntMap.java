/*
 * addEntry stores index under key, so a repeated key keeps only the latest index.
 */
package unnamed;

import java.util.HashMap;

public final class StringIntMap extends HashMap<String, Integer> {
    private static final long serialVersionUID = 1L;

    public void addEntry(int index, String key) {
        put(key, index);
    }

}
