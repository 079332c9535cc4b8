/*
 * A two-argument listener function that ignores its scope and event.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NoOpFunction2 protected constructor() : Lambda<Unit>(0), Function2<ListenerScope, ListenerEvent, Unit> {
    override fun invoke(scope: ListenerScope, event: ListenerEvent): Unit = Unit
}
