package unnamed

/**
 * Holds dispatcher references used for IO and default work.
 */
object DispatcherHolder {
    val ioDispatcher = CoroutineDispatcherHolder
    val defaultDispatcher = kotlinx.coroutines.scheduling.a
}
