/*
 * Draws a circular progress ring through ScalableCanvas: an optional filled background disc, a
 * full track circle, a progress arc and optional centred text. Callers set progressStart and
 * progressEnd, each clamped to 0..1. Each setter also copies its value into progress and refreshes
 * the animator's float range, so the setter called last decides the arc that is drawn. draw reads
 * progress directly, not the animator's current value.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import com.brinetia.brinetia.R
import com.brinetia.common.component.drawable.scalable.ScalableCanvas
import com.brinetia.common.component.drawable.scalable.ScalableDrawable
import com.brinetia.common.util.text.TypefaceManager

open class CircularProgressDrawable(
    context: Context,
    indRes: Int,
    private var radius: Float,
    private var strokeWidth: Float,
    bRes: Int
) : ScalableDrawable() {

    /**
     * One Paint serves both the fill and the stroke passes, so draw must set its style and colour
     * before each shape. Stroke width is fixed at construction.
     */
    protected val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = this@CircularProgressDrawable.strokeWidth
    }
    /**
     * The track and progress colours come from context.resolveAttrValue applied to the bRes and
     * indRes arguments.
     */
    private var trackColor = context.resolveAttrValue(bRes)
    protected var progressColor = context.resolveAttrValue(indRes)
    private var text = ""
    var backgroundColor = context.resolveAttrValue(R.attr.drawableBackgroundBlack)

    private var textColor = 0
    var backgroundHidden = false
    private var textAlpha = 0
    private var textSize = 0f

    private var textVisible = false

    lateinit var sCanvas: ScalableCanvas

    /**
     * Angles are in degrees. -90 puts the arc's start at the top of the ring rather than at the
     * right.
     */
    var startAngle = -90f
    var sweepAngle = 360f

    var progress = 0f
    private var progressStart = 0f
    private var progressEnd = 0f

    /**
     * The range starts as 0 to 0. The progress setters replace it with progressStart..progressEnd.
     */
    @JvmField var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 0f).apply {
        duration = 1000
        repeatCount = 0
    }

    /**
     * Replaces the 1-second default set at construction with a decelerating 1.5-second run.
     */
    fun configureAnimator() {
        animator.interpolator = DecelerateInterpolator()
        animator.duration = 1500
    }

    /**
     * Shows the text at full opacity. ts is in unscaled units and is multiplied by scale at draw
     * time.
     */
    fun setText(text: String, tc: Int, ts: Float) {
        this.text = text
        textColor = tc
        textSize = ts
        textVisible = true
        textAlpha = 255
    }

    /**
     * Out-of-range values are clamped, so 1.4 becomes 1. progress jumps straight to the end value.
     */
    fun setProgressEnd(end: Float) {
        val clamped = end.coerceIn(0f, 1f)
        progressEnd = clamped
        progress = clamped
        animator.setFloatValues(progressStart, progressEnd)
    }

    /**
     * The wrapper is rebuilt on every draw so that it uses the current scale. Layers are painted
     * in order (background, track, arc, text), each over the last.
     */
    override fun draw(canvas: Canvas) {
        sCanvas = ScalableCanvas(canvas, scale)
        if(!backgroundHidden) {
            paint.style = Paint.Style.FILL
            paint.color = backgroundColor
            sCanvas.drawCircle(radius, radius, radius, paint)
        }
        paint.style = Paint.Style.STROKE
        paint.color = trackColor
        val size = 2 * radius
        // The box spans 0..2*radius, so the ring shares its centre (radius, radius) with the
        // background disc.
        val rect = RectF(0f, 0f, size, size)
        sCanvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = progressColor
        // The sweep is progress times sweepAngle. For example, progress 0.25 with sweepAngle 360
        // draws a 90-degree arc clockwise from the top.
        sCanvas.drawArc(rect, startAngle, progress * sweepAngle, false, paint)

        if (textVisible) {
            // Text skips the scaling wrapper and draws on its underlying canvas, so its size and
            // position are multiplied by scale by hand.
            val textPaint = Paint().apply {
                isAntiAlias = true
                color = textColor
                this.textSize = this@CircularProgressDrawable.textSize * scale
                textAlign = Paint.Align.CENTER
                typeface = TypefaceManager.getTypeface()
                alpha = textAlpha
            }

            sCanvas.run {
                // Centres the glyphs on the scaled radius, as the ring is drawn. For example, at
                // scale 1, ascent -30 and descent 10 give a baseline of radius + 10. The shift then
                // lowers the text by textSize/20, so 2 px at size 40.
                val centerY = radius * scale - (textPaint.ascent() + textPaint.descent()) / 2
                val shift = textSize * scale / 20
                this.canvas.drawText(text, radius * scale, centerY + shift, textPaint)
            }
        }
    }

    /**
     * Mirrors setProgressEnd. Calling it after that setter resets progress to the start value.
     */
    fun setProgressStart(start: Float) {
        val clamped = start.coerceIn(0f, 1f)
        progressStart = clamped
        progress = clamped
        animator.setFloatValues(progressStart, progressEnd)
    }


    final override fun setAlpha(alpha: Int) {

    }

    final override fun setColorFilter(colorFilter: ColorFilter?) {

    }


    /**
     * The area outside the disc stays transparent, so the drawable reports TRANSLUCENT.
     */
    final override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
