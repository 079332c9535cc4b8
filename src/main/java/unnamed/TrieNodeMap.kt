/*
 * Path iterator yielding a trie's values, with eight NodeValuesCursor path slots preallocated.
 */
package unnamed

class TrieNodeMap<K, V>(node: MapNode<K, V>) : MapPathIterator<K, V, V>(node, Array<NodeCursor<K, V, V>>(8) { _ ->
    NodeValuesCursor<K, V>()
})
