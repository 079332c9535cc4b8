/*
 * A no-op callback for places that need a function but must do nothing.
 */
package com.brinetia.brinetia.view.fragment.game

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
