/*
 * Suspending lookups that return a status as any enum constant, or null.
 */
package unnamed

interface StatusSource {
    suspend fun fetchDefaultStatus(): Enum<*>?
    suspend fun fetchStatusFor(type: String, list: String, version: Int): Enum<*>?
}
