package unnamed

import com.brinetia.common.app.ApplicationOverseer
import kotlinx.coroutines.CoroutineScope

/**
 * The app's lifetime scope (ApplicationOverseer.applicationScope, on the main thread): work
 * launched here outlives any screen and stops only with its own job.
 */
object ApplicationScope : CoroutineScope by ApplicationOverseer.applicationScope {
    val scope: CoroutineScope
        get() = ApplicationOverseer.applicationScope
}
