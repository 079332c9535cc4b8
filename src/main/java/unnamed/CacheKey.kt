/*
 * Holds only the prefix string given at construction.
 */
package unnamed

class CacheKey(
    val cachePrefix: String
) {

    companion object
}
