/*
 * Read-only set backed by a hash trie. contains hashes the element and searches from the root at
 * shift 0, and iteration walks the trie through InnerSetIterator. The size is stored rather than
 * counted, so it must match the trie's element count; EMPTY pairs the empty node with size 0.
 */
package unnamed

public class PersistentSetView<E>(
    public val node: TrieNode<E>,
    public override val size: Int,
) : AbstractSet<E>(), PersistentSet<E> {

    public override fun contains(element: E): Boolean {
        val hashCode = element.hashCode()
        return this.node.containsElement(hashCode, 0, element)
    }

    public override fun containsAll(elements: Collection<E>): Boolean {
        when (elements) {
            is PersistentSetView -> {
                return this.node.containsAll(elements.node, 0)
            }
            is PersistentHashSetBuilder -> {
                return this.node.containsAll(elements.node, 0)
            }
            else -> {
                // Any other collection falls back to the superclass, which checks its elements one
                // by one through contains.
                return super.containsAll(elements)
            }
        }
    }

    public override fun iterator(): Iterator<E> = InnerSetIterator(
        node = this.node,
    )

    public companion object {
        internal val EMPTY = PersistentSetView(TrieNode.EMPTY, 0)
    }
}
