/*
 * A Source<V> that nests Access, WriteAccess (Access plus ValueHandle) and an empty Helper.
 */
package unnamed

interface ValueStream<V> : Source<V> {
    interface Access<V>

    interface WriteAccess<V> : Access<V>, ValueHandle<V>

    class Helper
}
