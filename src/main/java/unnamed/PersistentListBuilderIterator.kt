/*
 * Walks and edits a mutable builder of a tree-backed list. Index positions are split between a
 * root part, read through a TrieNodeIterator, and a tail, read directly from builder.d.
 * rebuildRootIterator recomputes the root part's size, the tree height and the start position from
 * the current cursor, and every mutating call ends by running it again. Each call first compares
 * expectedModCount with builder.h() and throws ConcurrentModificationException on a mismatch. The
 * iterator's own add, remove and set refresh that copy. lastIndex holds the position last returned
 * and is -1 when remove and set are not allowed.
 */
package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal class PersistentListBuilderIterator<T>(
    private val builder: androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.e<T>,
    index: Int,
) : ListIteratorBase<T>(index, builder.b()), MutableListIterator<T> {
    /**
     * This is null when builder.c is null; next and previous then read every element from
     * builder.d.
     */
    private var currentRoot: TrieNodeIterator<T>? = null
    private var expectedModCount = builder.h()
    private var lastIndex = -1

    init {
        rebuildRootIterator()
    }

    private fun checkModification() {
        if (expectedModCount != builder.h()) {
            throw ConcurrentModificationException()
        }
    }

    override fun add(element: T) {
        checkModification()
        builder.add(index, element)
        // The new element lands before the cursor, so next still returns the same element.
        // Clearing lastIndex stops remove or set from following an add.
        index++
        size = builder.b()
        expectedModCount = builder.h()
        lastIndex = -1

        rebuildRootIterator()
    }

    private fun rebuildRootIterator() {
        val root = builder.c

        if (root == null) {
            currentRoot = null
            return
        }

        // Rounds builder.b() - 1 down to a multiple of 32. For example, when b() gives 70, 69 with
        // the mask gives 64, so 64 positions come from the root and the rest from d.
        val rootSize = (builder.b() - 1) and 0x1f.inv()
        // A cursor in the tail is clamped to rootSize, because the root iterator cannot start past
        // its own end.
        val i = index.coerceAtMost(rootSize)
        // Height is a_6 / 5 + 1, so a_6 of 10 gives a height of 3.
        val treeHeight = builder.a_6 / 5 + 1

        val rootIterator = currentRoot
        // The first build creates the iterator. Later rebuilds reuse it and replace buffer only
        // when the new height exceeds its size.
        if (rootIterator == null) {
            currentRoot = TrieNodeIterator(root, i, rootSize, treeHeight)
        } else {
            rootIterator.index = i
            rootIterator.size = rootSize
            rootIterator.height = treeHeight

            if (rootIterator.buffer.size < treeHeight) {
                rootIterator.buffer = arrayOfNulls(treeHeight)
            }
            rootIterator.buffer[0] = root

            // When the cursor is at or beyond the root part, alignment targets the last root
            // position, i - 1, and atEnd is set.
            val atEnd = i == rootSize
            rootIterator.atEnd = atEnd

            rootIterator.alignTo(i - if (atEnd) 1 else 0, 1)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        checkModification()
        if (!hasNext()) throw NoSuchElementException()

        val index = index
        lastIndex = index

        val rootIterator = currentRoot
        if (rootIterator == null) {
            return builder.d[this.index++] as T
        }
        if (rootIterator.hasNext()) {
            this.index++
            return rootIterator.next()
        }
        // With the root exhausted, the cursor minus the root size gives the tail slot: cursor 66
        // with root size 64 reads d[2].
        val tailIndex = this.index++ - rootIterator.size
        return builder.d[tailIndex] as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun previous(): T {
        checkModification()
        if (!hasPrevious()) throw NoSuchElementException()

        val index = this.index - 1
        lastIndex = index

        val rootIterator = currentRoot
        if (rootIterator == null) {
            this.index = index
            return builder.d[index] as T
        }
        // A cursor past the root part means the previous element is in the tail, so cursor 65 with
        // root size 64 reads d[0]. Otherwise the root iterator steps back.
        if (this.index > rootIterator.size) {
            this.index = index
            return builder.d[index - rootIterator.size] as T
        }
        this.index = index
        return rootIterator.previous()
    }

    override fun remove() {
        checkModification()
        // remove and set need a preceding next or previous; lastIndex is -1 after add or remove.
        if (lastIndex == -1) throw IllegalStateException()

        builder.c(lastIndex)
        // After next the cursor moves back one; after previous it already equals lastIndex.
        if (lastIndex < index) index = lastIndex
        size = builder.b()
        expectedModCount = builder.h()
        lastIndex = -1
        rebuildRootIterator()
    }

    override fun set(element: T) {
        checkModification()
        if (lastIndex == -1) throw IllegalStateException()

        // set keeps lastIndex, so set can be repeated. The rebuild then points the root iterator
        // at builder.c as it is after the assignment.
        builder[lastIndex] = element
        expectedModCount = builder.h()
        rebuildRootIterator()
    }
}
