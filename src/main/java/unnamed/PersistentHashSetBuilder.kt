/*
 * Mutable builder over a persistent hash-trie set. Each edit replaces root with the result of a
 * mutable trie operation that receives this builder, and size changes go through setSize, which
 * also bumps modCount. Bulk operations on other trie-backed sets work node against node and work
 * out the new size from a DeltaCounter. build() turns the current root into an immutable set and
 * reuses the last built set when root is unchanged.
 */
package unnamed

internal class PersistentHashSetBuilder<E>(set: PersistentHashSet<E>) : BaseMutableSet<E>(), PersistentSet.Builder<E> {

    /**
     * The last set built or passed in; build returns it again while root is still the identical
     * node.
     */
    private var cachedSet: PersistentHashSet<E> = set

    var root: TrieNode<E> = set.node
        private set

    @PublishedApi
    internal var modCount = 0

    /**
     * Replaced with a fresh token each time build creates a new set.
     */
    private var ownership = MutabilityOwnership()

    override var size = set.size
        private set

    override fun contains(element: E): Boolean {
        // Lookup starts at shift 0 with the element's own hashCode.
        return root.contains(element.hashCode(), 0, element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        // Trie-backed arguments are checked structurally against this root; any other collection
        // falls back to per-element checks.
        return if (elements is PersistentHashSet<*>) {
            root.containsAll(elements.node, 0);
        } else if (elements is PersistentHashSetBuilder<*>) {
            root.containsAll(elements.root, 0);
        } else {
            super.containsAll(elements)
        }
    }

    override fun iterator(): MutableIterator<E> {
        return PersistentHashSetMutableIterator(this)
    }

    override fun add(element: E): Boolean {
        val oldSize = size
        // The trie call is what changes size, so comparing the old size afterwards tells whether
        // the element was new.
        root = root.mutableAdd(element.hashCode(), element, 0, this)
        return oldSize != size
    }

    override fun addAll(elements: Collection<E>): Boolean {
        val foreignNode = when (elements) {
            is PersistentHashSet<E> -> elements.node
            is PersistentHashSetBuilder<E> -> elements.build().node
            else -> return super.addAll(elements)
        }
        var newRoot: TrieNode<E>
        val modificationCounter = DeltaCounter()
        val oldSize = size

        run {
            newRoot = root.mutableAddAll(foreignNode, 0, modificationCounter, this)

            // The counter holds how many incoming elements were already present. For example, size
            // 5 plus a 3-element set sharing 1 element gives 5 + 3 - 1 = 7.
            val newSize = oldSize + elements.size - modificationCounter.count
            // Root is replaced only when the size changed, so adding only duplicates leaves the
            // old root in place.
            if (oldSize != newSize) {
                root = newRoot
                setSize(newSize)
            }
        }
        return oldSize != size
    }

    override fun remove(element: E): Boolean {
        val oldSize = size
        root = root.mutableRemove(element.hashCode(), element, 0, this)
        return oldSize != size
    }

    @Suppress("UNCHECKED_CAST")
    override fun removeAll(elements: Collection<E>): Boolean {
        var newNode: Any?
        val foreignNode = when (elements) {
            is PersistentHashSet<E> -> elements.node
            is PersistentHashSetBuilder<E> -> elements.build().node
            else -> return super.removeAll(elements)
        }
        val modificationCounter = DeltaCounter()
        val oldSize = size

        run {
            newNode = root.mutableRemoveAll(foreignNode, 0, modificationCounter, this)

            // Here the counter holds how many elements were removed, so size 5 with 2 matches
            // gives 3.
            val newSize = oldSize - modificationCounter.count
            when {
                // Removing everything resets to the shared empty node through clear instead of
                // keeping the returned node.
                newSize == 0 -> clear()
                newSize != oldSize -> {
                    root = newNode as TrieNode<E>
                    setSize(newSize)
                }
            }
        }
        return oldSize != size
    }

    @Suppress("UNCHECKED_CAST")
    override fun retainAll(elements: Collection<E>): Boolean {
        val foreignNode = when (elements) {
            is PersistentHashSet<E> -> elements.node
            is PersistentHashSetBuilder<E> -> elements.build().node
            else -> return super.retainAll(elements)
        }
        val modificationCounter = DeltaCounter()
        val oldSize = size

        val newNode = root.mutableRetainAll(foreignNode, 0, modificationCounter, this)

        // The counter holds the number of elements kept, which becomes the new size. For example,
        // size 5 keeping 3 gives 3, keeping all 5 changes nothing, and keeping 0 clears.
        when (val newSize = modificationCounter.count) {
            0 -> clear()
            oldSize -> {}
            else -> {
                root = newNode as TrieNode<E>
                setSize(newSize)
            }
        }
        return oldSize != size
    }

    override fun clear() {
        // Even on an already empty builder, this goes through setSize, so modCount still
        // increases.
        root = TrieNode.EMPTY
        setSize(0)
    }

    fun build(): PersistentHashSet<E> {
        var set = cachedSet
        // Identity, not equality, decides reuse: any edit that produced a new root node forces a
        // new set.
        if (root !== set.node) {
            ownership = MutabilityOwnership()
            set = PersistentHashSet(root, size)
        }
        cachedSet = set

        return set
    }

    @PublishedApi
    internal fun setSize(size: Int) {
        this.size = size
        // Every size update, including clear, counts as one modification.
        modCount++
    }
}
