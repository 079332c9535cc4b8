/*
 * Zero-argument action that calls resetShrink on the given RoundCornerShrinkable every time it is
 * invoked.
 */
package com.brinetia.brinetia.recycler.viewHolder.game

import com.brinetia.brinetia.component.image.imageView.RoundCornerShrinkable

internal class ShrinkableResetAction2(private val shrinkable: RoundCornerShrinkable) : () -> Unit {
    override fun invoke() = shrinkable.resetShrink()
}
