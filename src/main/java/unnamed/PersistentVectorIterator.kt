/*
 * Bidirectional list iterator over a persistent vector whose elements are split between a trie
 * (root) and a trailing tail array. Cursor positions below the trie's size are served by the trie
 * iterator, and higher positions index into the tail.
 */
package unnamed

import java.util.NoSuchElementException

class PersistentVectorIterator<T>(root: Array<Any>, index: Int, private val tail: Array<Any>, size: Int, depth: Int) : ListIteratorBase<T>(index, size) {

    private val treeIterator: TrieListIterator<T>

    init {
        // The index is rounded down to a multiple of 32 that is below size. For example, size 70
        // gives 69 and -32 = 64, so the trie covers indices 0 to 63 and the tail covers 64 to 69.
        // A starting index of 67 is clamped to treeIndex 64, which leaves the trie iterator at its
        // end.
        val clippedIndex = (size - 1) and (-1 shl 5)
        val treeIndex = if (index > clippedIndex) clippedIndex else index
        treeIterator = TrieListIterator(root, treeIndex, clippedIndex, depth)
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return if (treeIterator.hasNext()) {
            index++
            treeIterator.next()
        } else {
            // Once the trie is exhausted, positions map into the tail by subtracting the trie's
            // size; with rootSize 64, index 66 reads tail[2].
            tail[index++ - treeIterator.rootSize] as T
        }
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return if (index > treeIterator.rootSize) {
            tail[--index - treeIterator.rootSize] as T
        } else {
            index--
            treeIterator.previous()
        }
    }
}
