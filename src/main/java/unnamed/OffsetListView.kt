/*
 * A read-only List view that maps index i to source[offset + i]. Both offset and size start at
 * zero and are set by callers.
 */
package unnamed

import java.util.RandomAccess

class OffsetListView<E>(
    val source: List<E>
) : AbstractList<E>(), RandomAccess {
    var offset = 0
    override var size = 0

    override fun get(index: Int): E {
        AbstractList.a.a(index, size)
        return source[offset + index]
    }
}
