/*
 * Combines TaskScope and Stream<E>, adds stream(), and nests an empty Holder.
 */
package unnamed

interface EventChannel<E> : TaskScope, Stream<E> {
    fun stream(): Stream<E>

    class Holder
}
