/*
 * Iterates map entries through a NodeIterator. Each entry pairs the delegate's currentKey, read
 * before advancing, with the value that next returns.
 */
package unnamed

internal class PersistentOrderedMapIterator<K, V>(
    map: kotlinx.collections.immutable.implementations.persistentOrderedMap.b<K, V>,
) : Iterator<MutableEntry<K, V>> {
    private val delegate: NodeIterator<K, V> = NodeIterator(map.a_6, map.a_7)

    override fun next(): MutableEntry<K, V> = MutableEntry(delegate.currentKey, delegate.next().value)

    override fun hasNext(): Boolean = delegate.hasNext()
}
