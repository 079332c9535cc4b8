/*
 * A callback that, when invoked, resizes a RoundCornerBitmapDrawable background to the layout's
 * current width and height and leaves any other background untouched.
 */
package com.brinetia.brinetia.bonus

import com.brinetia.brinetia.views.RoundCornerBitmapDrawable
import com.brinetia.brinetia.views.ShrinkableConstraintLayout

internal class ContestBackgroundResizer(private val layout: ShrinkableConstraintLayout) : () -> Unit{
    override fun invoke() {
        (layout.background as? RoundCornerBitmapDrawable)?.setSize(layout.width,layout.height)
    }
}
