package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Function object over ReceiverScope, built on Kotlin's Lambda with a protected constructor.
 */
class NoOpFunction protected constructor() : Lambda<Unit>(0),
    (ReceiverScope) -> Unit {
    override fun invoke(p1: ReceiverScope) {
        throw NullPointerException()
    }
}
