package unnamed

import kotlinx.coroutines.CoroutineScope

/** The app-wide scope (AppScope) under the name its callers use; `scope` hands out the same scope. */
object AppCoroutineScope : CoroutineScope by AppScope {
    val scope: CoroutineScope get() = AppScope
}
