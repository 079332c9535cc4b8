package com.brinetia.brinetia.recycler.adapter.contest

import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import com.brinetia.brinetia.component.drawable.bitmap.RoundCornerBitmapDrawable

internal class ContestBackgroundResizer(
    private val layout: ShrinkableConstraintLayout
) : () -> Unit {

    override fun invoke() {
        // Skips zero sizes from layouts not yet measured and an unchanged size, since this runs
        // on every layout pass; the shader is scaled from the bitmap's size to the layout's.
        (layout.background as? RoundCornerBitmapDrawable)?.setSize(layout.width, layout.height)
    }
}
