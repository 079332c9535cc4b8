/*
 * Wraps a RoundCornerShrinkable as a no-argument function that calls its reset on each invocation.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable

internal class ShrinkableResetAction(private val shrinkable: RoundCornerShrinkable) : () -> Unit {
    override fun invoke() = shrinkable.reset()
}
