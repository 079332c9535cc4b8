/*
 * Arity-zero Unit function on Kotlin's Lambda base; only subclasses can construct it.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0
import kotlin.Unit

class EmptyInvoker protected constructor() : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(): Unit {
        throw NullPointerException()
    }
}
