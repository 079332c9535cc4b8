/*
 * Two-way list iterator over a 32-way trie whose leaves hold the elements. path caches one node
 * per level, from the root at path[0] to the current leaf at path[depth - 1], and each 5-bit group
 * of the index picks a child. next and previous move the index by one and rebuild only the levels
 * under the highest 5-bit group that changed. At size, the path stays on the last leaf, so
 * previous returns the last element without realigning.
 */
package unnamed

class TrieIterator<E>(
    root: Array<Any?>,
    index: Int,
    size: Int,
    level: Int
) : BaseListIterator<E>(index, size) {

    var depth = level

    /** The path current value of the iterator */
    var path: Array<Any?> = arrayOfNulls(level)
    /** A trigger for which the value of the iterator reached the end */
    var atEnd: Boolean = index == size

    init {
        path[0] = root

        // At the end position the path is aligned to index - 1, so it points at the last element's
        // leaf.
        alignPath(index - (if (index == size) 1 else 0), 1)
    }

    @Suppress("UNCHECKED_CAST")
    fun currentElement(): E {
        val idx = index and 0x1F
        return (path[depth - 1] as Array<E>)[idx]
    }

    @Suppress("UNCHECKED_CAST")
    fun alignPath(index: Int, levelFrom: Int) {
        // With depth 2 and levelFrom 1, the shift is 5, so index 37 picks child (37 shr 5) and 31
        // = 1.
        var shift = (depth - levelFrom) * 5
        for (level in levelFrom until depth) {
            path[level] = (path[level - 1] as Array<Any?>)[(index shr shift) and 0x1F]
            shift -= 5
        }
    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val currentElement = currentElement()
        index += 1
        if (index == size) {
            atEnd = true
            return currentElement
        }
        var shift = 0
        // Counts trailing zero 5-bit groups: index 32 gives shift 5, so only level depth - 1 is
        // realigned, to path[0][1].
        while ((index shr shift) and 0x1F == 0) {
            shift += 5
        }
        if (shift > 0) alignPath(index, depth - 1 - shift / 5 + 1)
        return currentElement
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        index -= 1
        if (atEnd) {
            atEnd = false
            return currentElement()
        }

        var shift = 0
        // Mirrors next by counting trailing all-ones groups: stepping back to 31 gives shift 5 and
        // realigns the leaf to path[0][0].
        while ((index shr shift) and 0x1F == 0x1F) {
            shift += 5
        }
        if (shift > 0) alignPath(index, depth - 1 - shift / 5 + 1)
        return currentElement()
    }
}
