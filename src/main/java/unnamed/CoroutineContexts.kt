package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/** The app's names for the coroutine dispatchers its callers launch on. */
object CoroutineContexts {
    @JvmField val main: CoroutineContext = Dispatchers.Main
    @JvmField val context: CoroutineContext = Dispatchers.Main
    @JvmField val io: CoroutineContext = Dispatchers.IO
    @JvmField val dispatcher: CoroutineContext = Dispatchers.IO
    @JvmField val background: CoroutineContext = Dispatchers.Default
    @JvmField val defaultContext: CoroutineContext = Dispatchers.Default
    /** A scope on the main thread, for work that belongs to no screen. */
    @JvmField val mainDispatcher: CoroutineScope = MainScope()
}
