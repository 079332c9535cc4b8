/*
 * Read-only key view delegating size, lookups and iteration to the backing TrieHashMap.
 */
package unnamed

class MapKeySet<K, V> (
    val map: TrieHashMap<K, V>
) : AbstractSetBase<K>(), ReadOnlySet<K> {
    override fun iterator(): Iterator<K> = TrieMapKeyIterator(map)
    override val size: Int get() = map.entryCount()
    override fun contains(element: K): Boolean = map.containsKey(element)
}
