package unnamed

import kotlinx.coroutines.JobSupport as t0

/**
 * Adds only setJob to what JobHandle declares.
 */
@InternalApi
@PublishedApi
internal interface TimerCallback : JobHandle {
    /**
     * Hands [job] to this callback.
     */
    fun setJob(job: t0)
}
