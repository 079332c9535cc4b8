/*
 * MapBuilder iterator created with eight MutableArrayIterator instances allocated up front.
 */
package unnamed

class SegmentedMap<K, V>(
        builder: MapBuilder<K, V>
) : MapBuilderIterator<K, V, K>(
        builder,
        Array<NodeIterator<K, V, K>>(8) { MutableArrayIterator<K, V>() }
)
