/*
 * Iterates a hash set builder's trie and supports removal. next throws if the builder's modCount
 * differs from the value this iterator last synced. remove deletes the last returned element
 * through the builder, then rebuilds the path from the root to the element that was next, since
 * removal can reshape nodes. Only one remove is allowed per next.
 */
package unnamed

import java.util.ConcurrentModificationException

class PersistentHashSetBuilderIterator<E>(builder: HashSetBuilder<E>) : HashSetIterator<E>(builder.root), MutableIterator<E> {
    val builder: HashSetBuilder<E>
    var lastReturned: E? = null
    var expectedModCount: Int = 0
    var canRemove = false

    init {
        this.builder = builder
        this.expectedModCount = builder.modCount
    }

    /**
     * Descends by taking 5 hash bits per level. With hash 37 at level 0, 37 and 31 gives 5, so the
     * bit 1 shl 5 = 32 selects the cell. A bitmap of 0 marks a flat buffer that is searched by
     * equality instead.
     */
    fun buildPathToKey(hash: Int, node: SetTrieNode, key: Any?, level: Int) {
        if (node.bitmap == 0) {
            val keyIndex = node.buffer.indexOf(key)

            val pathElement = path[level] as SetNodeIterator
            pathElement.buffer = node.buffer
            pathElement.index = keyIndex
            this.pathLastIndex = level
            return
        }

        val cellIndex = node.indexOfCellAt(1 shl ((hash shr (level * 5)) and 0x1f))

        val pathElement = path[level] as SetNodeIterator
        pathElement.buffer = node.buffer
        pathElement.index = cellIndex

        val buffer = node.buffer[cellIndex]
        if (buffer is SetTrieNode) {
            buildPathToKey(hash, buffer, key, level + 1)
        } else {
            this.pathLastIndex = level
        }
    }

    override fun next(): E {
        if (builder.modCount != expectedModCount) throw ConcurrentModificationException()

        val next = super.next()
        lastReturned = next
        canRemove = true

        return next
    }

    @Suppress("UNCHECKED_CAST")
    override fun remove() {
        if (!canRemove) throw IllegalStateException()
        if (hasNextElement) {
            val pathElement = path[pathLastIndex] as SetNodeIterator
            pathElement.checkHasElement()
            val newNextKey = pathElement.buffer[pathElement.index]

            val oldLastKey = lastReturned
            builder.remove(oldLastKey as E)
            buildPathToKey(newNextKey?.hashCode() ?: 0, builder.root, newNextKey, 0)
        } else {
            val oldLastKey = lastReturned
            builder.remove(oldLastKey as E)
        }

        lastReturned = null
        canRemove = false
        // Resyncing lets this iterator's own removals pass the next modCount check.
        expectedModCount = builder.modCount
    }
}
