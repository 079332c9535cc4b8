/*
 * Holds a start and a finish timestamp, which data-class equals, hashCode and toString all use.
 */
package unnamed

data class ExecutionTimeRequest(
    private val startedAt: Long,
    private val finishedAt: Long
)
