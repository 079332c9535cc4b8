/*
 * One-argument block over BlockScope whose invoke always throws NullPointerException.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NullScopeBlock : Lambda<Unit>(0), Function1<BlockScope, Unit> {
    override fun invoke(scope: BlockScope) {
        throw NullPointerException()
    }
}
