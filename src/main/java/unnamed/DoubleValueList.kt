/*
 * Provides a random-access Double list in which every overridden query throws
 * NullPointerException; AbstractList iteration reads size, so iterating fails as well.
 */
package unnamed

import java.util.RandomAccess

/**
 * A random-access [List] of [Double] values whose members all throw [NullPointerException].
 */
class DoubleValueList : AbstractList<Double>(), RandomAccess {
    override val size: Int
        get() = throw NullPointerException()

    override fun get(index: Int): Double = throw NullPointerException()

    override operator fun contains(element: Double): Boolean = throw NullPointerException()

    override fun indexOf(element: Double): Int = throw NullPointerException()

    override fun isEmpty(): Boolean = throw NullPointerException()

    override fun lastIndexOf(element: Double): Int = throw NullPointerException()
}
