/*
 * Iterates values in an array of alternating slots, moving two slots per call.
 */
package unnamed

class ValueIterator<K, V> : ReadOnlyArrayIterator<K, V, V>() {

    override fun next(): V {
        // If index goes from 0 to 2, the call reads slot 1.
        index += 2
        @Suppress("UNCHECKED_CAST")
        return elements[index - 1] as V
    }

}
