package unnamed

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds a block that suspends until [registrar] resumes the continuation handed to it.
 */
fun suspendUntilResumed(registrar: CallbackRegistrar): suspend TaskScope.() -> Any? = {
  suspendCancellableCoroutine { continuation -> registrar.register(continuation) }
}
