/*
 * Gathers values into a map keyed by row, then by column, and freezes a snapshot of it into a
 * KeyFilter. put2 takes the column before the row. A repeated row and column pair overwrites the
 * earlier value.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class NestedMapBuilder {
    public final HashMap<String, Map<String, String>> table = new HashMap<>();

    public void put2(String column, String row, String value) {
        if (!table.containsKey(row)) {
            table.put(row, new HashMap<String, String>());
        }
        table.get(row).put(column, value);
    }

    /**
     * Copies every inner map into a new unmodifiable map, so later put2 calls leave filters that
     * were already built unchanged.
     */
    public KeyFilter build() {
        HashMap<String, Map<String, String>> combined = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> entry : table.entrySet()) {
            combined.put(entry.getKey(), Collections.unmodifiableMap(new HashMap<>(entry.getValue())));
        }
        return new KeyFilter(Collections.unmodifiableMap(combined));
    }

}
