/*
 * Exposes a PersistentHashMapBuilder's values as a live collection: size, contains and clear go
 * straight to the builder, and add throws because a bare value has no key.
 */
package unnamed

import kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder

/**
 * Internal implementation of [MutableCollection] for the values of a [PersistentHashMapBuilder].
 */
class MapBuilderValues<K, V>(
    private val builder: PersistentHashMapBuilder<K, V>
) : AbstractMutableCollection<V>() {
    override val size: Int get() = builder.size

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    /**
     * This empties the whole builder, removing keys as well as values.
     */
    override fun clear() = builder.clear()

    override fun contains(element: V): Boolean = builder.containsValue(element)

    override fun iterator(): MutableIterator<V> = MapBuilderValuesIterator(builder)
}
