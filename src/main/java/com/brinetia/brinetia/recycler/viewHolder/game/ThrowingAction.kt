package com.brinetia.brinetia.recycler.viewHolder.game

// Invoking this action always throws.
internal class ThrowingAction : () -> Unit {
    /**
     * Invoking this action always throws a NullPointerException; it never returns normally.
     */
    override fun invoke() {
        throw NullPointerException()
    }
}
