/*
 * Draws a barcode for the barCode string through a StyleResetAdjuster that is built and configured
 * fresh on every draw pass. Layout attributes read once at construction supply bar height,
 * margins, total height, an integer width and text size. The scale comes from the screen width and
 * the code length. Assigning barCode invalidates the view so the new code is drawn, and an empty
 * code draws nothing.
 */
package com.brinetia.brinetia.view.views.reward

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.brinetia.brinetia.ResourceIds
import unnamed.ArgbColor
import com.brinetia.brinetia.utils.ScreenUtils
import unnamed.FontSpec
import androidx.annotation.Keep
import unnamed.StyleResetAdjuster

@Keep
class BarCodeView(context: Context, attrs: AttributeSet): View(context, attrs) {
    private var barHeight = 64f
    private var leftMargin = 0f
    private var totalHeight = 0f
    private var barWidth = 72
    private var textSize = 12f
    var barCode = ""
        set(value) {
            field = value
            this.invalidate()
        }

    init {
        val array = context.theme.obtainStyledAttributes(attrs, ResourceIds.StyleableAttrs.firstAttrs, 0, 0)
        // Positional indices into the styleable attribute group.
        try{
            barHeight = array.getDimension(1, barHeight)
            leftMargin = array.getDimension(4, leftMargin)
            totalHeight = array.getDimension(2, totalHeight)
            barWidth = array.getInteger(3, barWidth)
            textSize = array.getDimension(0, textSize)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws; any attribute not
            // present keeps the default assigned above.
            array.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (barCode.isNotEmpty()){
            val barCodeDraw = StyleResetAdjuster()
            barCodeDraw.setText(barCode)
            barCodeDraw.setInline(isInline = false)
            barCodeDraw.setAlignment(align = 0)
            // Longer codes get a larger divisor and so a smaller scale; on a 1080 px wide screen a
            // 13-character code falls in the 14 bucket and gives 1080 / 150 = 7.2.
            val scale = ScreenUtils.getScreenWidthPixels(context) /
                    when {
                        barCode.length <= 12 -> 121f
                        barCode.length <= 14 -> 150f
                        barCode.length <= 18 -> 170f
                        else -> 181f
                    }
            barCodeDraw.setScale(scale)
            barCodeDraw.setBarHeight(barHeight)
            barCodeDraw.setLeftMargin(leftMargin)
            barCodeDraw.setTopMargin(leftMargin)
            barCodeDraw.setRightMargin(totalHeight)
            barCodeDraw.setBottomMargin(totalHeight)
            barCodeDraw.setTextSize(barWidth)
            barCodeDraw.setSecondStyle(ArgbColor.BLACK)
            barCodeDraw.setFirstStyle(ArgbColor.WHITE)
            barCodeDraw.setTextAntiAlias(true)
            // Centers the text vertically within totalHeight, e.g. totalHeight 40 and textSize 12
            // give an offset of 14.
            barCodeDraw.setVerticalOffset((totalHeight - textSize) / 2)
            barCodeDraw.setState(FontSpec(fontFamily = "Arial", fontSize = textSize.toInt()))
            barCodeDraw.setTextColor(ArgbColor.BLACK)
            barCodeDraw.draw(canvas, RectF(0f, 0f, 0f, 0f))
        }
    }
}
