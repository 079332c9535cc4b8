package unnamed

/**
 * Iterates an array of alternating keys and values, yielding one entry per key/value pair.
 */
class ArrayEntryIterator<K, V> : ReadOnlyArrayIterator() {

    override fun next(): Any {
        // Moves two slots per call, so index 0 yields elements 0 and 1 and leaves index at 2. The
        // array must hold whole key/value pairs.
        index = index + 2;
        return KeyValueEntry(elements[index - 2], elements[index - 1]);
    }
}
