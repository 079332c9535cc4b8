/*
 * Read-only list of UnsignedLong marked RandomAccess, so callers may index it directly rather than
 * iterate. It builds on AbstractList, and the six members it overrides replace that class's
 * defaults.
 */
package unnamed

import java.util.RandomAccess

class LongRangeList : AbstractList<UnsignedLong>(), RandomAccess {
    override val size: Int
        get() = throw NullPointerException()

    override fun contains(element: UnsignedLong): Boolean {
        throw NullPointerException()
    }

    override fun get(index: Int): UnsignedLong {
        throw NullPointerException()
    }

    override fun indexOf(element: UnsignedLong): Int {
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    override fun lastIndexOf(element: UnsignedLong): Int {
        throw NullPointerException()
    }
}
