package unnamed

class ValueIterator<K, V> : KeyValueArrayIterator<K, V, V>() {

    // keys and values alternate in the buffer; step to the next pair and return its value
    @Suppress("UNCHECKED_CAST")
    override fun next(): V {
        // For example, index 2 becomes 4 and buffer[3] is returned.
        index += 2
        return buffer[index - 1] as V
    }
}
