/*
 * Iterates the keys of a PairMap with a cursor over its keys and values, returning the current key
 * before moving the cursor on.
 */
package unnamed

class PairIterator<K, V>(
    map: PairMap<K, V>,
) : Iterator<K> {

    private val iterator = PairCursor(map.keys, map.values)

    override fun next(): K {
        val key = iterator.current
        iterator.next()
        return key
    }

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }
}
