package unnamed

import kotlinx.coroutines.JobSupport

/**
 * Adds only setJob to what JobHandle declares.
 */
@InternalApi
@PublishedApi
internal interface TimerCallback : JobHandle {
    /**
     * Hands [job] to this callback.
     */
    fun setJob(job: JobSupport)
}
