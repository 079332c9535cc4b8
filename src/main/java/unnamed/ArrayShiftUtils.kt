/*
 * Returns new arrays with two entries inserted at an index, or with one or two entries removed at
 * an index. The source array is only read, never changed.
 */
package unnamed

object ArrayShiftUtils {
    @JvmStatic
    fun insertPair(index: Int, first: Any?, second: Any?, src: Array<Any?>): Array<Any?> {
        // Example: with index 1 and src [a, b], the result is [a, first, second, b]. Index may
        // range from 0 to src.size.
        return Array(src.size + 2) { i ->
            when {
                i < index -> src[i]
                i == index -> first
                i == index + 1 -> second
                i > index + 1 -> src[i - 2]
                else -> null
            }
        }
    }

    @JvmStatic
    fun removePair(index: Int, src: Array<Any?>): Array<Any?> {
        // Entries index and index+1 must exist. Example: index 1 on [a, b, c, d] gives [a, d].
        return Array(src.size - 2) { i ->
            if (i < index) src[i] else src[i + 2]
        }
    }

    @JvmStatic
    fun removeSingle(index: Int, src: Array<Any?>): Array<Any?> {
        return Array(src.size - 1) { i ->
            if (i < index) src[i] else src[i + 1]
        }
    }
}
