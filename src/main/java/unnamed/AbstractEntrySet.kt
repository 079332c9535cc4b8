/*
 * Mutable entry set where contains always goes through matchesEntry and remove through
 * removeEntry, which by default falls back to the BaseMutableSet removal.
 */
package unnamed

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : BaseMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return matchesEntry(element)
    }

    abstract fun matchesEntry(entry: Map.Entry<K, V>): Boolean
    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }

    /**
     * contains and remove are final, so overriding this is the only way for a subclass to change
     * how an entry is removed.
     */
    open fun removeEntry(entry: E): Boolean {
        return super.remove(entry)
    }
}
