/*
 * Process-wide mutable slot holding a nullable list of arbitrary items, initially null.
 */
package unnamed

internal object CachedList {
    var items: List<Any?>? = null
}
