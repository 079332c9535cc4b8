/*
 * Holds one StateStore and one KeyedCache, each created when the holder is built.
 */
package unnamed

class StateHolder {
    val store = StateStore()
    val cache = KeyedCache<Any, Any>()
}
