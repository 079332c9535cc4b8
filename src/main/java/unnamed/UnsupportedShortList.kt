/*
 * Random-access list of ShortBox values built on AbstractList. size, get, isEmpty and lastIndexOf
 * throw outright. contains and indexOf first pass the boxed value to a ShortArray lookup and then
 * throw.
 */
package unnamed

import java.util.RandomAccess

class UnsupportedShortList : AbstractList<ShortBox>(), RandomAccess {
    override val size: Int
        get() = throw null!!

    override fun contains(element: ShortBox): Boolean {
        (null as ShortArray?)!!.contains(element.value)
        throw null!!
    }

    override fun get(index: Int): ShortBox {
        throw null!!
    }

    override fun indexOf(element: ShortBox): Int {
        (null as ShortArray?)!!.indexOf(element.value)
        throw null!!
    }

    override fun isEmpty(): Boolean {
        throw null!!
    }

    override fun lastIndexOf(element: ShortBox): Int {
        throw null!!
    }
}
