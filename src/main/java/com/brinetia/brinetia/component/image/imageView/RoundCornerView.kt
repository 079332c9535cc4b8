/*
 * Draws a rounded-corner bitmap background on a plain view, taken either from a drawable resource
 * named in styled attributes or from a BitmapDrawable passed to accepts. Both paths install a
 * callback that onLayout runs to keep the drawable the same size as the view.
 */
package com.brinetia.brinetia.component.image.imageView

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import com.brinetia.brinetia.ResourceIds
import unnamed.DrawableFilter
import androidx.annotation.Keep
import com.brinetia.brinetia.component.drawable.bitmap.RoundCornerBitmapDrawable

@Keep
class RoundCornerView(context: Context, set: AttributeSet?) :
    View(context, set), DrawableFilter {

    /**
     * Read only when a drawable is created, so changing it leaves the current background as it is;
     * it is already 10 when the init block runs.
     */
    var cornerSize: Int = 10
    private var sizeUpdater: (() -> Unit)? = null

    init {
        val t = context.theme.obtainStyledAttributes(
            set, ResourceIds.StyleableAttrs.seventhAttrs,
            0, 0
        )
        try {
            val roundId = t.getResourceId(0, 0)
            // Index 0 of the styleable array holds the resource id, which is 0 when the attribute
            // is absent and then leaves the background untouched.
            setRoundDrawable(roundId)
        } finally {
            t.recycle()
        }
    }

    final override fun accepts(drawable: Drawable?): Boolean {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap
        if (bitmap == null) {
            background = null
            return false
        }
        setBackground(
            RoundCornerBitmapDrawable(
                context, bitmap, cornerSize
            )
        )
        // The cast makes the callback do nothing if the background is later replaced by a
        // different drawable.
        sizeUpdater = {
            (background as? RoundCornerBitmapDrawable)?.setSize(
                this.width,
                this.height
            )
        }
        sizeUpdater?.invoke()
        return true
    }

    final override fun onLayout(
        changed: Boolean, left: Int, top: Int, right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        sizeUpdater?.invoke()
    }

    fun setRoundDrawable(
        @DrawableRes roundId: Int
    ) {
        if (roundId == 0) {
            return
        }
        setBackground(
            RoundCornerBitmapDrawable(
                context, roundId, cornerSize
            )
        )
        // Unlike accepts, this path does not apply the size at once, so the drawable gets its size
        // at the next layout.
        sizeUpdater = {
            (background as? RoundCornerBitmapDrawable)?.setSize(
                this.width,
                this.height
            )
        }
    }
}
