/*
 * Uses a bitmap as the rounded-corner background of a shrinkable constraint layout, either
 * directly or through the DrawableFilter accepts hook, and resizes that background to the view on
 * every layout. The elevation helpers set the elevation and store the same value in
 * originalElevation.
 */
package com.brinetia.brinetia.component.image.imageView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.brinetia.brinetia.R
import com.brinetia.brinetia.component.layout.constraintLayout.ShrinkableConstraintLayout
import unnamed.DrawableFilter
import androidx.annotation.Keep
import com.brinetia.brinetia.component.drawable.bitmap.RoundCornerBitmapDrawable

@Keep
class RoundCornerShrinkable(
    context: Context,
    set: AttributeSet?
) : ShrinkableConstraintLayout(context, set), DrawableFilter {

    private var sizeUpdater: (() -> Unit)? = null

    /**
     * A null bitmap clears the background and returns false; otherwise the corner size is fixed at
     * 10.
     */
    fun applyBitmap(bitmap: Bitmap?): Boolean {
        if (bitmap == null) {
            background = null
            return false
        }
        setBackground(
            RoundCornerBitmapDrawable(
                context, bitmap, 10
            )
        )
        // Stored so onLayout can resize the drawable to the new width and height; the immediate
        // call may see 0 × 0 before the first layout.
        sizeUpdater = {
            (background as? RoundCornerBitmapDrawable)?.setSize(
                this.width,
                this.height
            )
        }
        sizeUpdater?.invoke()
        return true
    }

    final override fun accepts(drawable: Drawable?): Boolean {
        // Any drawable that is not a BitmapDrawable counts as null and clears the background.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        return applyBitmap(bitmap)
    }

    final override fun onLayout(
        changed: Boolean, left: Int, top: Int,
        right: Int, bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        sizeUpdater?.invoke()
    }

    fun elevate() {
        elevation = resources.getDimension(
            R.dimen.shadow_elev_1
        )
        originalElevation = elevation
    }

    fun removeElevation() {
        elevation = 0f
        originalElevation = elevation
    }
}
