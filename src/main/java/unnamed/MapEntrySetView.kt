package unnamed

/**
 * Entry set view over [map].
 */
internal class MapEntrySetView<K, V>(private val map: TrieMap<K, V>) : AbstractSetBase<Map.Entry<K, V>>(), ImmutableSetView<Map.Entry<K, V>> {
    /**
     * Delegates to map, so the view reflects the map's current size.
     */
    override val size: Int
        get() = map.size

    /**
     * An entry matches only if its key is present with an equal value, null included.
     */
    override operator fun contains(element: Map.Entry<K, V>): Boolean {
        val value: V? = map[element.key]
        val actual = element.value
        // A null lookup result can still be a key that is mapped to null.
        return if (value != null) value == actual else actual == null && map.containsKey(element.key)
    }

    override fun iterator(): Iterator<Map.Entry<K, V>> {
        // Walks map.node directly rather than copying the entries.
        return PartitionedMapView<K, V>(map.node)
    }
}
