package com.brinetia.common.component.drawable.progressBar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.view.animation.DecelerateInterpolator
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.brinetia.common.component.drawable.scalable.ScalableCanvas
import com.brinetia.common.component.drawable.scalable.ScalableDrawable
import com.brinetia.common.extension.getAttrColor
import com.brinetia.common.util.text.TypefaceManager

open class ProgressRingDrawable(
    context: Context,
    @AttrRes topColor: Int,
    protected var size: Float,
    protected var stroke: Float,
    @AttrRes bottomColor: Int,
    @AttrRes backgroundColor: Int)
    : ScalableDrawable() {

    protected lateinit var sCanvas: ScalableCanvas
    protected val paint = Paint()
    protected var bottomColor = context.getAttrColor(bottomColor)
    protected var topColor = context.getAttrColor(topColor)
    private var text = ""
    @ColorInt private var backgroundColorValue = context.getAttrColor(backgroundColor)

    private var hasText = false
    protected var incrementPercentage = 0f
    protected var removeBackground = false
    protected var startingPercentage = 0f
    protected var finalPercentage = 0f
    protected var min = 0f

    private var startAngle = -90f
    private var totalAngle = 360f

    private var textColor = 0
    private var textSize = 0f
    private var textAlpha = 0

    /**
     * Get the animator for the ring. Careful not to set float values directly using this animator, as
     * you might override the values set by the [setFinalPercentage] method. Use
     * [setStartingPercentage] instead to set the start and end values
     **/
    var progressFill: ValueAnimator = ValueAnimator.ofFloat(startingPercentage, finalPercentage).apply {
        duration = 1000
        repeatCount = 0
    }
        protected set

    init {
        paint.isAntiAlias = true
        paint.strokeWidth = stroke
    }

    /**
     * Uses a polynomial transition of x^2 to make the animation start quickly and end slowly.
     */
    private fun easePercentage(p: Float): Float {
        // A zero min means no easing, so the raw percentage is used.
        if (min == 0f) {
            return p
        }
        // Maps p in 0..1 onto min..1 with 1-(1-p)^2 easing; with min 0.2 and p 0.5,
        // (100-25)*0.8/100+0.2 = 0.8.
        return (100f - Math.pow((10f - p * 10f).toDouble(), 2.0)).toFloat() * (1f - min) / 100f + min
    }

    /**
     * Re-updates the animator with the new values.
     */
    private fun updateAnimator() {
        // Both ends are reset together, so the animator always runs from the latest starting value
        // to the latest final value.
        progressFill.setFloatValues(startingPercentage, finalPercentage)
    }

    /**
     * Slow the progress down towards the end of the animation.
     */
    fun decelerateProgress(duration: Int): ProgressRingDrawable {
        progressFill.interpolator = DecelerateInterpolator()
        progressFill.duration = duration.toLong()
        return this
    }

    override fun draw(canvas: Canvas) {
        // A new wrapper is built on every draw so the current scale is used; sCanvas is not set
        // before the first draw.
        sCanvas = ScalableCanvas(canvas, scale)
        if (!removeBackground) {
            paint.style = Paint.Style.FILL
            paint.color = backgroundColorValue
            // The circle is centred at (size, size) with radius size, filling the same box as the
            // oval below.
            sCanvas.drawCircle(size, size, size, paint)
        }

        paint.style = Paint.Style.STROKE
        paint.color = bottomColor
        val oval = RectF(0f, 0f, size * 2, size * 2)
        // The full bottom ring is drawn first so the top arc covers it.
        sCanvas.drawArc(oval, 0f, 360f, false, paint)

        paint.color = topColor
        // With the defaults the arc starts at the top (-90 degrees) and sweeps clockwise; 0.25
        // covers a quarter.
        sCanvas.drawArc(oval, startAngle, totalAngle * incrementPercentage, false, paint)

        if (hasText) {
            val textPaint = Paint()
            textPaint.isAntiAlias = true
            textPaint.color = textColor
            textPaint.textSize = textSize * scale
            textPaint.textAlign = Paint.Align.CENTER
            textPaint.typeface = TypefaceManager.boldTypeface
            textPaint.alpha = textAlpha

            // The label is scaled with the ring, since the canvas draws text as given.
            val xPos = size * scale
            // Subtracting half of descent plus ascent centres the glyphs vertically; textSize/20
            // nudges them slightly lower.
            val yPos = size * scale - ((textPaint.descent() + textPaint.ascent()) / 2) + (textSize * scale / 20)
            sCanvas.drawText(xPos, yPos, text, textPaint)
        }
    }

    fun setTopColor(topColor: Int): ProgressRingDrawable {
        this.topColor = topColor
        return this
    }

    fun removeBackground(removeBackground: Boolean): ProgressRingDrawable {
        this.removeBackground = removeBackground
        return this
    }

    fun drawText(text: String, color: Int, size: Float, alpha: Int): ProgressRingDrawable {
        this.text = text
        textColor = color
        textSize = size
        hasText = true
        textAlpha = alpha
        return this
    }

    fun setBackgroundColor(color: Int): ProgressRingDrawable {
        backgroundColorValue = color
        return this
    }

    fun setIncrementalPercentage(percentage: Float): ProgressRingDrawable {
        incrementPercentage = percentage
        return this
    }

    fun setStartAngle(startAngle: Float, totalAngle: Float): ProgressRingDrawable {
        this.startAngle = startAngle
        this.totalAngle = totalAngle
        return this
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(cf: ColorFilter?) {}

    /**
     * Reports translucent, since the corners around the ring are never painted.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Sets the eased target progress, kept between [min] and 1, and updates the animator.
     */
    fun setFinalPercentage(percentage: Float): ProgressRingDrawable {
        // Easing runs before the clamp, so the stored value always lies in min..1.
        finalPercentage = easePercentage(percentage).coerceIn(min, 1f)
        // The ring shows the final value at once, until the animator changes incrementPercentage.
        setIncrementalPercentage(finalPercentage)
        updateAnimator()
        return this
    }

    /**
     * Sets the starting progress, kept between 0 and 1, and updates the animator.
     */
    fun setStartingPercentage(percentage: Float): ProgressRingDrawable {
        // Unlike the final value, the start is not eased and is clamped to 0..1 rather than
        // min..1.
        startingPercentage = percentage.coerceIn(0f, 1f)
        setIncrementalPercentage(startingPercentage)
        updateAnimator()
        return this
    }
}
