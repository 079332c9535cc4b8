/*
 * Orders reflected constructors by parameter count, most parameters first, by swapping the
 * arguments passed to compareValues.
 */
package unnamed

import java.lang.reflect.Constructor

class ConstructorParamCountComparator<T> : Comparator<Constructor<*>> {
    override fun compare(
        a: Constructor<*>,
        b: Constructor<*>,
    ): Int = compareValues(b.parameterTypes.size, a.parameterTypes.size)
}
