/*
 * Paints a full overlay in the theme's tutorialOverlay color and, when holeRect is set, cuts a
 * transparent rounded rectangle through it.
 */
package com.brinetia.brinetia.view.views.tutorial

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brinetia.brinetia.R
import androidx.annotation.Keep
import com.brinetia.brinetia.extension.getAttrColor

@Keep
class HoleView(context: Context, set: AttributeSet?): View(context, set) {

    var holeRect: RectF? = null
    private lateinit var clearPaint: Paint
    private var overlayColor = 0

    init {
        val paint = Paint()
        // CLEAR erases pixels to transparent rather than painting over them.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        clearPaint = paint
        overlayColor = context.getAttrColor(R.attr.tutorialOverlay)
        this.setWillNotDraw(false)
        // Drawing into its own hardware layer makes CLEAR erase only this view's overlay, not what
        // lies beneath it.
        this.setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawColor(overlayColor)
        val rect = holeRect
        if (rect != null && canvas != null)
            canvas.drawRoundRect(rect, 10f, 10f, clearPaint)
    }
}
