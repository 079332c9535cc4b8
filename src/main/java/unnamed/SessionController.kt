/*
 * Session contract with suspending steps, non-suspending stop and reset, and read-only status and
 * DialogData state.
 */
package unnamed

interface SessionController {
    suspend fun prepare(): DialogData?

    suspend fun refresh()

    suspend fun load()

    suspend fun pause(): Boolean

    suspend fun fetch(): Boolean

    fun stop()

    fun reset()

    val isActive: Boolean

    val isReady: Boolean

    val state: DialogData
}
