/*
 * Builder-scope action whose invoke always throws NullPointerException; only subclasses can
 * construct it.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class NullScopeAction protected constructor(): Lambda<Unit>(0), Function1<BuilderScope, Unit> {
    override fun invoke(receiver: BuilderScope): Unit {
        throw NullPointerException()
    }
}
