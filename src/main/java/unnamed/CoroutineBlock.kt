package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

/**
 * The constructor is protected, so only subclasses can create instances.
 */
internal class CoroutineBlock protected constructor() : Lambda<Unit>(0), Function1<Scope, Unit> {
    // Invoking always fails with a NullPointerException.
    override fun invoke(scope: Scope) {
        throw NullPointerException()
    }
}
