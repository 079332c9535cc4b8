/*
 * Int iterator whose subclasses supply nextInt; next always delegates to it.
 */
package unnamed

abstract class ReadOnlyIntIterator : Iterator<Int> {
    abstract fun nextInt(): Int

    final override fun next() = nextInt()
}
