/*
 * Draws the ring from the shared progress ring base class and then overlays an optional fire icon
 * and an optional unit icon with a count. drawFire and drawUnits are chainable setters that return
 * the same instance. They only store flags and values, which the next draw reads, so they must be
 * called before drawing for their content to appear. Icons are built lazily inside draw and cached
 * in fields. drawUnits also updates the shared textPaint.
 */
package com.brinetia.brinetia.component.drawable.progressBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.brinetia.common.component.drawable.progressBar.ProgressRingDrawable
import com.brinetia.common.util.text.TypefaceManager
import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.createDrawable
import com.brinetia.brinetia.util.screen.ScreenUtils
import kotlin.math.roundToInt

/**
 * Daily play progress ring with an overlaid fire icon
 */
class DailyPlayProgressRing(context: Context, @AttrRes topColor: Int, size: Float, stroke: Float, @AttrRes bottomColor: Int) :
    ProgressRingDrawable(
        context, topColor, size, stroke, bottomColor,
        R.attr.drawableBackgroundBlack) {

    private var daily: Boolean = true
    private var units: Int = 0
    @ColorInt
    private var color: Int = 0
    private var textSize: Float = 0f

    private var fireDrawable: Drawable? = null
    private var unitDrawable: Drawable? = null
    private var fireEnabled: Boolean = false
    private var fireDark: Boolean = false
    private var unitsEnabled: Boolean = false
    private var currentDay: Boolean = false

    // graphical data to draw inside the progress ring
    // i.e., a fire icon
    private val appContext: Context = context
    private var fireScale: Double = 1.15
    /**
     * Created when the fields above still hold 0, so the text has color 0 and size 0 until
     * drawUnits overwrites both.
     */
    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = this@DailyPlayProgressRing.color
        textSize = this@DailyPlayProgressRing.textSize
        textAlign = Paint.Align.CENTER
        typeface = TypefaceManager.boldTypeface
    }

    /**
     * Draw this progress ring w/ emoji
     */
    override fun draw(canvas: Canvas) {
        // The base ring is drawn first, and the overlays that follow go to the base class's
        // sCanvas.
        super.draw(canvas)

        if (this.fireEnabled) {
            // The dark or light icon is chosen only on the first draw, because drawFire does not
            // clear fireDrawable and a later change to the dark flag keeps the cached icon.
            if (fireDrawable == null) {
                if (fireDark) {
                    fireDrawable = appContext.createDrawable(R.attr.icon_daily_play_progress_bar_dark)
                } else {
                    fireDrawable = appContext.createDrawable(R.attr.icon_daily_play_progress_bar)
                }
            }

            // Every edge is multiplied by fireScale, so scaling moves the icon as well as resizing
            // it. With the default 1.15, the left edge is the pixel value of 73 times 1.15,
            // rounded.
            fireDrawable?.setBounds((ScreenUtils.getPixels(appContext, 73) * fireScale).roundToInt(),
                (ScreenUtils.getPixels(appContext, 66) * fireScale).roundToInt(),
                (ScreenUtils.getPixels(appContext, 110) * fireScale).roundToInt(),
                (ScreenUtils.getPixels(appContext, 105.84616f) * fireScale).roundToInt())

            fireDrawable?.draw(sCanvas.canvas)
        }

        if (this.unitsEnabled) {
            var icon = R.attr.icon_daily_play_progress_bar_dark

            // A non-daily ring with no units shows the red icon on the current day and the dark
            // icon otherwise. For example, daily=false, units=0 and currentDay=false keeps the
            // dark icon, while any daily ring or any positive count uses the unit icon.
            if (!daily && units <=0) {
                if (currentDay) {
                    icon = R.attr.icon_daily_play_progress_bar_red
                }
            } else {
                icon = R.attr.icon_unit_progress_bar
            }

            // The icon is built on the first draw after each drawUnits call, which clears it.
            if (unitDrawable == null) {
                unitDrawable = appContext.createDrawable(icon)
            }

            // The same condition gives the no-unit icons slightly different bounds from the unit
            // icon.
            unitDrawable?.setBounds(ScreenUtils.getPixels(appContext, if (!daily && units <=0) 19f else 20f),
                ScreenUtils.getPixels(appContext, if (!daily && units <=0) 18f else 20f),
                ScreenUtils.getPixels(appContext, if (!daily && units <=0) 33f else 30f),
                ScreenUtils.getPixels(appContext, if (!daily && units <=0) 33.076923f else 30f))

            unitDrawable?.draw(sCanvas.canvas)

            // The count is drawn only when it is positive. Its x position moves from 33 to 36 for
            // non-daily rings.
            if (units > 0) {
                sCanvas.drawText(
                    ScreenUtils.getPixels(appContext, if (daily) 33 else 36).toFloat(),
                    ScreenUtils.getPixels(appContext, 29).toFloat(), units.toString(),
                    textPaint)
            }
        }
    }

    /**
     * Set this progress ring to include a fire icon in the center
     * @param scaling Scaling coefficient to apply to the drawable (e.g., 1.15)
     */
    fun drawFire(scaling: Double, dark: Boolean = false): DailyPlayProgressRing {
        fireEnabled = true
        fireScale = scaling
        fireDark = dark
        return this
    }

    /**
     * Clearing unitDrawable makes the next draw rebuild the icon from the new units, day and daily
     * values.
     */
    fun drawUnits(@ColorInt color: Int, size: Float, units: Int, isCurrentDay: Boolean, isDaily: Boolean ): DailyPlayProgressRing {
        unitsEnabled = true
        this.color = color
        this.textSize = size
        this.units = units
        this.currentDay = isCurrentDay
        this.daily = isDaily
        unitDrawable = null

        textPaint.color = color
        textPaint.textSize = textSize

        return this
    }

    companion object
}
