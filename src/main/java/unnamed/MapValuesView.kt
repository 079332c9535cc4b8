/*
 * Live view of a LinkedMapBuilder's values: size, contains and clear go straight to the builder,
 * iteration uses MapValuesIterator, and add is unsupported.
 */
package unnamed

class MapValuesView<K, V>(@JvmField val builder: LinkedMapBuilder<K, V>) : MutableCollectionBase<V>() {

    override val size: Int get() = this.builder.size

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        this.builder.clear()
    }

    override fun contains(element: V): Boolean {
        return this.builder.containsValue(element)
    }

    override fun iterator(): MutableIterator<V> = MapValuesIterator<K, V>(this.builder)
}
