/*
 * Abstract holder of an integer index and a value, with an incrementer.
 */
package unnamed

abstract class IndexHolder<Array> {
    abstract var index: Int
    abstract val value: Any?

    companion object {
        fun increment(holder: IndexHolder<*>) {
            holder.index = holder.index + 1
        }
    }
}
