/*
 * Read-only set view of a persistent ordered map's entries with no state of its own. Size,
 * membership and iteration all read the wrapped map on each call.
 */
package unnamed

internal class PersistentOrderedMapEntries<K, V>(private val map: kotlinx.collections.immutable.implementations.persistentOrderedMap.b<K, V>) : BaseSet<Map.Entry<K, V>>(), ImmutableSet<Map.Entry<K, V>> {
    override val size: Int
        get() = map.e()

    override fun contains(element: Map.Entry<K, V>): Boolean {
        // Membership is decided by the map for the whole entry, key and value together.
        return map.containsEntry(element)
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return PersistentOrderedMapIterator(map)
    }
}
