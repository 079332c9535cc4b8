package com.brinetia.brinetia.recycler.adapter.contest

import android.graphics.Matrix
import android.graphics.RectF
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import unnamed.UnitsBackgroundDrawable

internal class ContestBackgroundResizer(
    private val layout: ShrinkableConstraintLayout
) : () -> Unit {

    override fun invoke() {
        (layout.background as? UnitsBackgroundDrawable)?.also { drawable ->
            val maxWidth = layout.width
            val maxHeight = layout.height

            // Skips zero sizes from layouts not yet measured and skips work when the drawable
            // already matches, since this runs on every layout pass.
            if (maxHeight > 0 &&
                maxWidth > 0 &&
                (maxWidth != drawable.width || maxHeight != drawable.height)
            ) {
                drawable.width = maxWidth
                drawable.height = maxHeight

                val shader = drawable.shader
                val matrix = Matrix()
                // Scales the shader from the drawable's base size to the layout size, e.g. base
                // 100x50 into 300x100 gives scale 3 by 2.
                matrix.setScale(maxWidth.toFloat() / drawable.baseWidth, maxHeight.toFloat() / drawable.baseHeight)
                shader.setLocalMatrix(matrix)
                drawable.rect = RectF(0f, 0f, maxWidth.toFloat(), maxHeight.toFloat())

            }
        }
    }
}
