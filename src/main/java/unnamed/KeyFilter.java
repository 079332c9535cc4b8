package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class KeyFilter {
    public final Map groups;

    /**
     * Maps every group key to an unmodifiable set of the values whose inner key is in collection.
     * Groups with no match get an empty set, and duplicate values collapse. For example, {g: {a:1,
     * b:2, c:1}} with [a, c] gives {g: {1}}.
     */
    public final HashMap filterByKeys(Collection collection) {
        Map map = this.groups;
        HashMap there = new HashMap();
        for (Object key :map.keySet()) {
            Set set;
            if (!this.groups.containsKey(key)) {
                set = Collections.emptySet();
            } else {
                HashSet there2 = new HashSet();
                for (Object obj :((Map) this.groups.get(key)).entrySet()) {
                    if (collection.contains(((Map.Entry) obj).getKey())) {
                        there2.add(((Map.Entry) obj).getValue());
                    }
                }
                set = Collections.unmodifiableSet(there2);
            }
            there.put(key, set);
        }
        return there;
    }

    public KeyFilter(Map map) {
        this.groups = map;
    }
}
