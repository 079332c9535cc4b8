package unnamed

interface SessionController {
    suspend fun prepare()

    suspend fun refresh()

    suspend fun load()

    suspend fun pause()

    suspend fun fetch()

    fun stop()

    fun reset()

    val isActive: Boolean

    val isReady: Boolean

    val state: DialogData
}
