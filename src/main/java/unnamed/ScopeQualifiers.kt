package unnamed

import org.koin.core.qualifier.named

/**
 * The mixlist module's coroutine scope is registered under this name.
 */
object ScopeQualifiers {
    val coroutineScope = named("coroutineScope")
}
