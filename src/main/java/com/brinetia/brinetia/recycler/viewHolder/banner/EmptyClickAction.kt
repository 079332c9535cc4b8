/*
 * Shared callback that does nothing, for calls that require a follow-up action.
 */
package com.brinetia.brinetia.recycler.viewHolder.banner

internal object EmptyClickAction : () -> Unit {
    override fun invoke() {
        // Empty action
    }
}
