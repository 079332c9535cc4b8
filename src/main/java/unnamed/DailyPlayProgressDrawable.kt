package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.util.screen.ScreenUtils
import com.brinetia.common.util.text.TypefaceManager

/**
 * The daily play ring of the complete and buy-back screens: the circular progress ring in the daily
 * play colours (size and stroke in pixels), with an optional rounded, glowing arc and, on calendar
 * days, the day's reward (unit icon and count, or the fire icon when there is none).
 */
open class DailyPlayProgressDrawable(private val context: Context, size: Int, strokeWidth: Int) :
    CircularProgressDrawable(context, R.attr.dailyPlayMainProgress, size.toFloat(), strokeWidth.toFloat(), R.attr.dailyPlayInactive) {

    var rounded = false
    var drawGlow = false
    var glowRadius = 0.0

    /** The colour of the filled circle behind the ring. */
    var backgroundCustomColor: Int
        get() = backgroundColor
        set(value) { backgroundColor = value }

    /** Paint of the reward count drawn beside the unit icon. */
    val textPaint = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = TypefaceManager.boldTypeface
    }
    var numberSize = 0f

    private var numberShown = false
    private var units = 0
    private var daily = true
    private var numberIcon: Drawable? = null

    /**
     * Shows a day's reward: the unit icon with the count when there is one (or the economy is
     * daily), else the dark fire icon.
     */
    fun calendarNumber(color: Int, size: Float, units: Int, isDaily: Boolean) {
        numberShown = true
        this.units = units
        daily = isDaily
        numberSize = size
        textPaint.color = color
        textPaint.textSize = size
        numberIcon = null
    }

    fun setText(text: String, color: Int, size: Int) = setText(text, color, size.toFloat())

    override fun draw(canvas: Canvas) {
        paint.strokeCap = if (rounded) Paint.Cap.ROUND else Paint.Cap.BUTT
        if (drawGlow) paint.setShadowLayer(glowRadius.toFloat(), 0f, 0f, progressColor) else paint.clearShadowLayer()
        super.draw(canvas)
        paint.clearShadowLayer()

        if (!numberShown) return
        val withCount = daily || units > 0
        val icon = numberIcon ?: context.createDrawable(
            if (withCount) R.attr.icon_unit_progress_bar else R.attr.icon_daily_play_progress_bar_dark
        ).also { numberIcon = it }
        icon?.setBounds(
            ScreenUtils.getPixels(context, if (withCount) 20f else 19f),
            ScreenUtils.getPixels(context, if (withCount) 20f else 18f),
            ScreenUtils.getPixels(context, if (withCount) 30f else 33f),
            ScreenUtils.getPixels(context, if (withCount) 30f else 33.076923f)
        )
        icon?.draw(sCanvas.canvas)
        if (units > 0) {
            sCanvas.drawText(
                ScreenUtils.getPixels(context, if (daily) 33 else 36).toFloat(),
                ScreenUtils.getPixels(context, 29).toFloat(), units.toString(), textPaint
            )
        }
    }
}
