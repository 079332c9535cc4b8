/*
 * Declares a random-access Int list whose size, get, isEmpty, contains, indexOf and lastIndexOf
 * all throw NullPointerException. Inherited operations that read size, such as iteration, throw as
 * well.
 */
package unnamed

import java.util.RandomAccess

class ReadOnlyIntList : AbstractList<Int>(), RandomAccess {
    override  val size : Int
        get()  = throw NullPointerException()

    override fun get(index: Int) : Int  = throw NullPointerException()

    override fun isEmpty() : Boolean  = throw NullPointerException()

    override fun contains(element: Int) : Boolean  = throw NullPointerException()

    override fun indexOf(element: Int) : Int  = throw NullPointerException()

    override fun lastIndexOf(element: Int) : Int  = throw NullPointerException()

}
