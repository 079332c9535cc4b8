/*
 * Fixed settings: three flags on, four threads and RESPECT_PERFORMANCE mode; no instance can
 * change them.
 */
package unnamed

class PerformanceConfig {
    val cacheEnabled: Boolean = true
    val prefetchEnabled: Boolean = true
    val logEnabled: Boolean = true
    val threadCount: Int = 4
    val performanceMode: PerformanceMode = PerformanceMode.RESPECT_PERFORMANCE
}
