/*
 * Shows a MistToggle drawable in an ImageView and animates its circle position, circle color and
 * background color between off and on. prepare() must run after the size and color fields are set,
 * because it builds the drawable from the current state. Each real state change rebuilds three
 * animators that run from the drawable's current values to the new targets. toggleOn and toggleOff
 * then start them, and every update writes into the drawable and invalidates it.
 */
package com.brinetia.brinetia.imageutils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

class ToggleView(context: Context, attr: AttributeSet? = null) : ImageView(context, attr) {

    companion object {
        const val OFF: Int = 0
        const val ON: Int = 1
    }

    // pixels
    var radius: Float = 0f
    var rectLength: Float = 0f
    var rectWidth: Float = 0f
    var duration: Long = 300L

    var rectOnColor: Int = 0   // color when switched on
    var rectOffColor: Int = 0  // color when switched off
    var circleOnColor: Int = 0
    var circleOffColor: Int = 0

    private var mistToggle: MistToggle? = null

    private var circleMove: ValueAnimator? = null
    private var circleFade: ValueAnimator? = null
    private var backFade: ValueAnimator? = null

    private var state = OFF
        set(value) {
            // Assigning the same state is ignored, so running animators are left alone. A real
            // change cancels them and builds new ones, which the toggle methods start right after
            // the assignment.
            if (field == value) return

            field = value
            setUpAnimators()
        }

    fun getState() = state

    private fun setUpAnimators() {
        // Before prepare() there is no drawable, so no animators exist and the later start calls
        // do nothing.
        if (mistToggle == null) return

        circleMove?.cancel()
        backFade?.cancel()
        circleFade?.cancel()

        // The circle moves between radius (off) and radius+rectLength (on). For example, radius 20
        // and rectLength 60 give 20 and 80.
        val circleTarget = if (state == ON) radius+rectLength else radius
        val circleColor = if (state == ON) circleOnColor else circleOffColor
        val backColor = if (state == ON) rectOnColor else rectOffColor

        mistToggle?.let{ toggle ->
            circleMove = ValueAnimator.ofFloat(toggle.circlePos, circleTarget).apply {
                duration = this@ToggleView.duration
                addUpdateListener {
                    val pos = it.animatedValue as Float
                    toggle.circlePos = pos
                    invalidateDrawable(toggle)
                }
            }

            circleFade = ValueAnimator.ofInt(toggle.circleColor, circleColor).apply {
                // ArgbEvaluator blends each color channel, rather than stepping through raw
                // integer values.
                setEvaluator(ArgbEvaluator())
                duration = this@ToggleView.duration
                addUpdateListener {
                    val argb = it.animatedValue as Int
                    toggle.circleColor = argb
                    invalidateDrawable(toggle)
                }
            }

            backFade = ValueAnimator.ofInt(toggle.backColor, backColor).apply {
                setEvaluator(ArgbEvaluator())
                duration = this@ToggleView.duration
                addUpdateListener {
                    val argb = it.animatedValue as Int
                    toggle.backColor = argb
                    invalidateDrawable(toggle)
                }
            }
        }
    }

    fun prepare() {
        // The drawable takes radius, rectLength and rectWidth as they are now, so later changes to
        // them need another prepare() call.
        mistToggle = MistToggle(context, radius, rectLength, rectWidth).apply {
            val rectC: Int
            if (this@ToggleView.state == ON) {
                circlePos = radius+rectLength
                rectC = rectOnColor
                circleColor = circleOnColor
            } else {
                circlePos = radius
                rectC = rectOffColor
                circleColor = circleOffColor
            }
            backColor = rectC
        }

        setImageDrawable(mistToggle)
    }

    fun toggle() {
        if (state == ON)
            toggleOff()
        else
            toggleOn()
    }

    fun toggleOff() {
        if (state == OFF) return

        state = OFF
        circleMove?.start()
        circleFade?.start()
        backFade?.start()
    }

    fun toggleOn() {
        if (state == ON) return

        state = ON
        circleMove?.start()
        circleFade?.start()
        backFade?.start()
    }
}
