/*
 * Draws a switch: a rounded track in backColor and a circle in circleColor centred at circlePos,
 * all scaled by a density factor. The init block builds three endlessly repeating animators for
 * the circle's position, the circle colour and the track colour, sharing one timing curve. No
 * update listeners are attached here, so callers must start the animators, feed their values into
 * the chainable setters and invalidate the drawable.
 */
package com.brinetia.common.component.drawable

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.animation.Interpolator
import androidx.annotation.ColorInt
import com.brinetia.common.util.screen.ScreenUtils

class AnimatedSwitch(
    context: Context,
    @ColorInt val circleOff: Int,
    @ColorInt val circleOn: Int,
    @ColorInt val backgroundOff: Int,
    @ColorInt val backgroundOn: Int
) :
    Drawable() {
    val circleMove: ValueAnimator
    val circleFade: ValueAnimator
    val backFade: ValueAnimator
    private val paint = Paint()
    private var backColor = 0
    private var circleColor = 0
    private var circlePos = 0f
    /**
     * Factor returned by ScreenUtils.getDensity; every drawing coordinate and the circle's travel
     * are multiplied by it.
     */
    private val scale: Float

    override fun draw(canvas: Canvas) {
        paint.isAntiAlias = true

        // With scale 1 the track spans x 0 to 40 and y 3 to 19, while the circle has radius 11 and
        // centre y 11, so it overhangs the track by 3 above and below.
        val switchBounds = RectF(0f, 3 * scale, 40 * scale, 19 * scale)
        val circleRadius = 22f * scale / 2

        paint.style = Paint.Style.FILL
        paint.color = backColor
        canvas.drawRoundRect(switchBounds, 11 * scale, 11 * scale, paint)

        paint.color = circleColor
        canvas.drawCircle(circlePos, circleRadius, circleRadius, paint)
    }

    /**
     * Alpha and colour filters are ignored; the corners around the track stay transparent, so the
     * drawable is reported translucent.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(cf: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setBackColor(backColor: Int): AnimatedSwitch {
        this.backColor = backColor
        return this
    }

    fun setCircleColor(circleColor: Int): AnimatedSwitch {
        this.circleColor = circleColor
        return this
    }

    fun setCirclePos(circlePos: Float): AnimatedSwitch {
        this.circlePos = circlePos
        return this
    }

    companion object {
        /**
         * Maps progress to a pulse: 0 while delayed, a linear rise, 1 while held, then a linear
         * fall back to 0. The four lengths sum to 4400, the animators' duration, so each phase
         * lasts that many milliseconds; input 0.25 gives (0.25 - 1000/4400) * 4400 / 300 ≈ 0.33.
         */
        private fun computeInterpolation(
            delay: Float, rise: Float, hold: Float, fall: Float,
            input: Float,
        ): Float {
            val total = delay + rise + hold + fall
            val waitRatio = delay / total
            val riseRatio = (delay + rise) / total
            val fallRatio = (delay + rise + hold) / total
            return when {
                input < waitRatio -> 0f
                input < riseRatio -> (input - waitRatio) * total / rise
                input < fallRatio -> 1f
                else -> (1f - input) * total / fall
            }
        }
    }

    init {
        val duration: Long = 4400
        scale = ScreenUtils.getDensity(context)

        // Travel from x 11 to 29 times scale keeps the circle's edge inside the 40-wide track at
        // both ends (11 - 11 = 0, 29 + 11 = 40).
        val circleMovePos = floatArrayOf(22 * scale / 2, 29 * scale)
        circleMove = ValueAnimator.ofFloat(*circleMovePos)
        circleMove.duration = duration
        circleMove.interpolator = Interpolator { input: Float ->
            computeInterpolation(
                1000f,
                300f,
                3000f,
                100f,
                input
            )
        }
        // -1 is ValueAnimator.INFINITE, so the pulse repeats without end.
        circleMove.repeatCount = -1

        val circleFadePos = intArrayOf(circleOff, circleOn)
        circleFade = ValueAnimator.ofInt(*circleFadePos)
        // ArgbEvaluator blends each colour channel separately; interpolating the raw integers
        // would pass through unrelated colours between the two ARGB values.
        circleFade.setEvaluator(ArgbEvaluator())
        circleFade.duration = duration
        circleFade.interpolator =
            Interpolator { input: Float -> computeInterpolation(1000f, 300f, 3000f, 100f, input) }
        circleFade.repeatCount = -1
        val backFadePos = intArrayOf(backgroundOff, backgroundOn)
        backFade = ValueAnimator.ofInt(*backFadePos)
        backFade.setEvaluator(ArgbEvaluator())
        backFade.duration = duration
        backFade.interpolator =
            Interpolator { input: Float -> computeInterpolation(1000f, 300f, 3000f, 100f, input) }
        backFade.repeatCount = -1
    }
}
