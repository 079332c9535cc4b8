/*
 * Lists four levels a value can come from, memory cache through network.
 */
package unnamed

enum class CacheLevel {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK
}
