/*
 * Holds recomposition-scope state in public mutable fields and, on invalidate, passes itself to
 * the owner's z method when an owner is set.
 */
package unnamed

import androidx.compose.runtime.RecomposeScopeOwner

class ScopeInvalidator(
    @JvmField
    var owner: RecomposeScopeOwner?
) : InvalidationScope, ScopeHandle {

    @JvmField
    var flags: Int = 0

    @JvmField
    var block: Function2<*, *, *>? = null

    @JvmField
    var anchor: ScopeAnchor? = null

    @JvmField
    var invalidations: InvalidationMap? = null

    @JvmField
    var observations: ObservedValues? = null

    @JvmField
    var nextIndex: Int = 0

    /**
     * With a null owner this does nothing.
     */
    override fun invalidate() {
        owner?.z(this, null)
    }
}
