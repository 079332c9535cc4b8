/*
 * Iterable whose count lookups and iterator creation both run under one shared lock object; the
 * count map, key set and item list all start empty.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ConcurrentCountedList<E> implements Iterable<E> {
    public final Object lock = new Object();
    public final HashMap<E, Integer> counts = new HashMap<>();
    public Set<E> keys = Collections.emptySet();
    public List<E> items = Collections.emptyList();

    public final int countOf(Object element) {
        synchronized (this.lock) {
            // An element with no entry in counts reports 0 rather than null.
            return !this.counts.containsKey(element) ? 0 : this.counts.get(element);
        }
    }

    @Override
    public final Iterator<E> iterator() {
        synchronized (this.lock) {
            return this.items.iterator();
        }
    }
}
