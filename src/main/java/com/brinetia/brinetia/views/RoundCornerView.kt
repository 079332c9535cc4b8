/*
 * A plain View whose background is a center-cropped bitmap with rounded corners. It can come from
 * an XML resource read in init, from setRoundDrawable, or through the ImageAware setters. Every
 * path stores a listener that onLayout runs to re-crop the drawable to the view's current size.
 * cornerSize is read only when a drawable is built, so changing it later affects only the next
 * image set.
 */
package com.brinetia.brinetia.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.R

class RoundCornerView : View, ImageAware {

    /**
     * At 10 when init runs, because property initializers run before the secondary constructor
     * bodies.
     */
    var cornerSize: Float = 10f

    private var layoutListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null){
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.RoundCornerView, 0, 0)
        try {
            // Index 0 of the RoundCornerView styleable; the value 0 means nothing was set, and
            // setRoundDrawable then returns without changing the background.
            val backgroundId = attributes.getResourceId(0, 0)
            setRoundDrawable(backgroundId)
        } finally {
            attributes.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutListener?.invoke()
    }


    override fun setImageBitmap(bitmap: Bitmap?): Boolean {
        if(bitmap == null){
            background = null
            return false
        }
        background = RoundCornerBitmapDrawable(context, bitmap, cornerSize)
        layoutListener = {
            (background as? RoundCornerBitmapDrawable)?.setSizeCrop(width, height)
        }
        // Sizes immediately in case layout has already happened; unlike setRoundDrawable, which
        // waits for the next onLayout.
        layoutListener?.invoke()
        return true
    }

    override fun setImageDrawable(drawable: Drawable?): Boolean {
        return setImageBitmap((drawable as? BitmapDrawable)?.bitmap)
    }

    fun setRoundDrawable(@DrawableRes bitmapRes: Int){
        if(bitmapRes == 0)
            return
        // The listener is not invoked here, so the drawable draws nothing until the next layout
        // pass sizes it.
        background = RoundCornerBitmapDrawable(context, bitmapRes, cornerSize)
        layoutListener = {
            (background as? RoundCornerBitmapDrawable)?.setSizeCrop(width, height)
        }
    }
}
