/*
 * Mutable iterator over a persistent map's values. It forwards hasNext, next and remove to an
 * entry iterator built from the map's root node, and next returns only each entry's value.
 */
package unnamed

class MapValuesIterator<K, V>(map: PersistentMapBase<K, V>) : MutableIterator<V> {

    val iterator = MapEntryIterator(map.node, map)

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): V {
        return iterator.next().value
    }

    override fun remove() {
        iterator.remove()
    }
}
