/*
 * A function object over ReceiverScope; its invoke always throws NullPointerException, and its
 * constructor is protected.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ExtensionLambda protected constructor() : Lambda<Unit>(0), (ReceiverScope) -> Unit {
    override fun invoke(receiver: ReceiverScope): Unit = throw NullPointerException()
}
