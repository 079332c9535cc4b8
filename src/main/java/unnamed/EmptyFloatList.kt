/*
 * Float list whose size, emptiness check, element reads, membership test and index searches all
 * throw NullPointerException.
 */
package unnamed

import java.util.RandomAccess

// List without backing data: every access to its elements fails.
internal class EmptyFloatList : kotlin.collections.AbstractList<Float>(), RandomAccess {
    /**
     * Because AbstractList builds iteration, hashing and comparison with another list on size and
     * get, those inherited operations throw too.
     */
    override val size: Int get() = throw NullPointerException()
    override fun isEmpty(): Boolean = throw NullPointerException()
    override fun contains(element: Float): Boolean = throw NullPointerException()
    override operator fun get(index: Int): Float = throw NullPointerException()
    override fun indexOf(element: Float): Int = throw NullPointerException()
    override fun lastIndexOf(element: Float): Int = throw NullPointerException()
}
