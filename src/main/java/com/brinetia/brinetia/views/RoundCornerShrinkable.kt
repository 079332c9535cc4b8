/*
 * A shrinkable ConstraintLayout whose background can be set to a bitmap drawn with rounded corners
 * and center-cropped. After an image is set, a stored listener re-crops the drawable to the view's
 * current size on every layout pass. The shadow methods set elevation and record it in
 * originalElevation, and they only act on Lollipop and later.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import com.brinetia.brinetia.R

class RoundCornerShrinkable(context: Context, attrs: AttributeSet?) :
    ShrinkableConstraintLayout(context, attrs), ImageAware {

    private var mLayoutListener: (() -> Unit)? = null

    fun addShadow(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = resources.getDimension(R.dimen.shadow_elev_1)
            originalElevation = elevation
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mLayoutListener?.invoke()
    }

    fun removeShadow(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 0f
            originalElevation = elevation
        }
    }

    /**
     * A null bitmap clears the background and returns false; setImageDrawable passes null for any
     * drawable that is not a BitmapDrawable.
     */
    override fun setImageBitmap(bitmap: Bitmap?): Boolean {
        if(bitmap == null){
            background = null
            return false
        }
        background = RoundCornerBitmapDrawable(context, bitmap, 10f)
        mLayoutListener = {
            (background as? RoundCornerBitmapDrawable)?.setSizeCrop(width, height)
        }
        // Invoked right away so a view that is already laid out gets sized; before the first
        // layout, width and height are 0 and setSizeCrop ignores the call.
        mLayoutListener?.invoke()
        return true
    }

    override fun setImageDrawable(drawable: Drawable?): Boolean {
        return setImageBitmap((drawable as? BitmapDrawable)?.bitmap)
    }
}
