package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Only buildRequest is non-suspending; the others need a coroutine to call them.
 */
interface SuspendDataSource {

    suspend fun fetch(): Any

    fun buildRequest(input: FetchInput): Flow<Any>

    suspend fun execute(input: FetchInput): Any

    suspend fun process(input: ProcessInput): Any
}
