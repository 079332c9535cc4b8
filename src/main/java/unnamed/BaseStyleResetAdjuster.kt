package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import com.google.zxing.oned.Code128Writer

/**
 * Font of the caption under the bars (BarCodeView passes Arial at its text size).
 */
class FontSpec(val fontFamily: String, val fontSize: Int)

/**
 * Placement of the caption, handed to applyTo before each draw so a subclass can adjust it.
 */
class RenderParams {
    @JvmField var textStyle: Int = 0
    @JvmField var horizontalOffset: Float = 0f
    @JvmField var verticalOffset: Float = 0f
}

/**
 * Draws a Code 128 barcode (ZXing encodes the modules) with its text under the bars, the way
 * BarCodeView sets it up: a module width (scale), bar height, margins, bar and background colours
 * and the caption's font, colour and gap.
 */
open class BaseStyleResetAdjuster {
    private var text = ""
    private var inline = false
    private var align = 0
    private var scale = 1f
    private var barHeight = 0f
    private var leftMargin = 0f
    private var topMargin = 0f
    private var rightMargin = 0f
    private var bottomMargin = 0f
    private var textSize = 0
    private var barColor: ArgbColor = ArgbColor.BLACK
    private var backgroundColor: ArgbColor = ArgbColor.WHITE
    private var textAntiAlias = false
    private var verticalOffset = 0f
    private var font: FontSpec? = null
    private var textColor: ArgbColor = ArgbColor.BLACK

    fun setText(text: String) { this.text = text }
    /** Inline text is drawn over the lower end of the bars instead of below them. */
    fun setInline(isInline: Boolean) { inline = isInline }
    /** 0 centres the caption under the bars, a negative value puts it at the left, a positive one at the right. */
    fun setAlignment(align: Int) { this.align = align }
    /** Width of one module in pixels. */
    fun setScale(scale: Float) { this.scale = scale }
    fun setBarHeight(height: Float) { barHeight = height }
    fun setLeftMargin(margin: Float) { leftMargin = margin }
    fun setTopMargin(margin: Float) { topMargin = margin }
    fun setRightMargin(margin: Float) { rightMargin = margin }
    fun setBottomMargin(margin: Float) { bottomMargin = margin }
    /** Caption size in pixels; a font given with setState takes its size from the font. */
    fun setTextSize(size: Int) { textSize = size }
    fun setFirstStyle(color: ArgbColor) { backgroundColor = color }
    fun setSecondStyle(color: ArgbColor) { barColor = color }
    fun setTextAntiAlias(antiAlias: Boolean) { textAntiAlias = antiAlias }
    /** Gap between the bars and the caption. */
    fun setVerticalOffset(offset: Float) { verticalOffset = offset }
    fun setState(font: FontSpec) { this.font = font }
    fun setTextColor(color: ArgbColor) { textColor = color }

    open fun applyTo(text: RenderParams) {
        text.horizontalOffset = 0f
        text.verticalOffset = verticalOffset
    }

    /**
     * An empty rect (as BarCodeView passes) draws at the canvas origin in the barcode's own size;
     * otherwise the drawing starts at the rect's top left corner.
     */
    fun draw(canvas: Canvas, rect: RectF) {
        if (text.isEmpty()) return
        val modules = Code128Writer().encode(text)
        val params = RenderParams().also { applyTo(it) }
        val paint = Paint()
        val size = font?.fontSize?.toFloat() ?: textSize.toFloat()
        val barsWidth = modules.size * scale
        val width = leftMargin + barsWidth + rightMargin
        val captionHeight = if (inline) 0f else params.verticalOffset + size
        val height = topMargin + barHeight + captionHeight + bottomMargin

        canvas.save()
        canvas.translate(rect.left, rect.top)
        backgroundColor.applyTo(paint)
        canvas.drawRect(0f, 0f, width, height, paint)

        barColor.applyTo(paint)
        modules.forEachIndexed { i, dark ->
            if (dark) {
                val x = leftMargin + i * scale
                canvas.drawRect(x, topMargin, x + scale, topMargin + barHeight, paint)
            }
        }

        paint.isAntiAlias = textAntiAlias
        paint.textSize = size
        font?.let { paint.typeface = Typeface.create(it.fontFamily, Typeface.NORMAL) }
        textColor.applyTo(paint)
        val textWidth = paint.measureText(text)
        val x = when {
            align < 0 -> leftMargin
            align > 0 -> leftMargin + barsWidth - textWidth
            else -> leftMargin + (barsWidth - textWidth) / 2
        } + params.horizontalOffset
        val y = if (inline) topMargin + barHeight - paint.descent()
        else topMargin + barHeight + params.verticalOffset + size
        canvas.drawText(text, x, y, paint)
        canvas.restore()
    }
}
