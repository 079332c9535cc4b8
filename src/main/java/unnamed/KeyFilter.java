/*
 * For each outer key of groups, collects the values of its inner map whose keys appear in the
 * given collection; the result is a new HashMap from each outer key to an unmodifiable set, which
 * is empty when nothing matches.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class KeyFilter {
    public final Map groups;

    public final HashMap filterByKeys(Collection collection) {
        Map map = this.groups;
        HashMap filtered = new HashMap();
        for (Object key :map.keySet()) {
            Set set;
            if (!this.groups.containsKey(key)) {
                set = Collections.emptySet();
            } else {
                HashSet values = new HashSet();
                for (Object entry :((Map) this.groups.get(key)).entrySet()) {
                    // E.g. groups {g={a=1, b=2}} and collection [a] give {g=[1]}; equal values
                    // under two matched keys collapse to one.
                    if (collection.contains(((Map.Entry) entry).getKey())) {
                        values.add(((Map.Entry) entry).getValue());
                    }
                }
                set = Collections.unmodifiableSet(values);
            }
            filtered.put(key, set);
        }
        return filtered;
    }

    public KeyFilter(Map map) {
        this.groups = map;
    }
}
