/*
 * Live entry-set view over a TrieMapBuilder: size, clear, remove and iteration act directly on the
 * builder, and add always throws UnsupportedOperationException.
 */
package unnamed

internal class MutableEntrySet<K, V>(private val builder: TrieMapBuilder) : MutableSetBase<MutableMap.MutableEntry<K, V>>() {
    override val size: Int
        get() = builder.size

    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean = throw UnsupportedOperationException()

    override fun clear() {
        builder.clear()
    }

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = builder.remove(element.key, element.value)

    override fun contains(element: MutableMap.MutableEntry<K, V>): Boolean {
        // A null lookup cannot tell an absent key from a key mapped to null, so containsKey
        // decides when the expected value is null; for example, key→null matches only if the key
        // exists.
        val entry = builder[element.key]
        if (entry != null) {
            return entry == element.value
        } else if (element.value == null) {
            return builder.containsKey(element.key)
        } else {
            return false
        }
    }

    override operator fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> {
        return BuilderEntriesIterator(builder)
    }
}
