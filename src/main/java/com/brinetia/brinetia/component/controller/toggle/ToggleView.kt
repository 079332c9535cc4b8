/*
 * Draws a two-state switch with a MistToggle drawable and animates its knob position, knob colour
 * and track colour between an off set of values and an on set. Callers set radius, the rect sizes
 * and the four colours, then call initDrawable, which builds the drawable in the current state.
 * switchOn, switchOff and toggle change state and start three animators that updateAnimators
 * builds. Each animator runs from the drawable's current value to the new state's target. Until
 * initDrawable runs, a state change is not animated.
 */
package com.brinetia.brinetia.component.controller.toggle

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.annotation.Keep
import unnamed.ToggleAnimatorListener
import com.brinetia.brinetia.imageutils.MistToggle

@SuppressLint("AppCompatCustomView")
@Keep
class ToggleView(context: Context, attributeSet: AttributeSet?)
    : AppCompatImageView(context, attributeSet) {

    companion object{
        const val STATE_OFF = 0
        const val STATE_ON = 1
    }
    /**
     * Null until initDrawable runs; while it is null, updateAnimators returns at once.
     */
    private var toggleDrawable : MistToggle? = null
    /**
     * The knob's x runs from radius when off to radius + rectLength when on; for example, radius
     * 10 and rectLength 30 give 10 and 40.
     */
    var radius = 0F
    var rectLength = 0F
    var rectWidth = 0F

    var rectOffColor = 0
    var rectOnColor = 0
    var circleOffColor = 0
    var circleOnColor = 0

    var duration = 300L
    var state = STATE_OFF
        private set

    private var positionAnimator : ValueAnimator? = null
    private var rectColorAnimator : ValueAnimator? = null
    private var circleColorAnimator : ValueAnimator? = null

    /**
     * The size fields go to the MistToggle constructor only once, so a later size change needs
     * another call to this method.
     */
    fun initDrawable(){
        toggleDrawable = MistToggle(context, radius, rectLength, rectWidth)
        toggleDrawable?.apply {
            if(this@ToggleView.state == STATE_ON){
                circleX = this@ToggleView.radius + this@ToggleView.rectLength
                rectColor = rectOnColor
                circleColor = circleOnColor
            }else {
                circleX = this@ToggleView.radius
                rectColor = rectOffColor
                circleColor = circleOffColor
            }
        }
        setImageDrawable(toggleDrawable)
    }

    fun updateAnimators(){
        val drawable = toggleDrawable ?: return
        // Cancelling first keeps a half-finished run from writing old values over the new one. The
        // new animators start from wherever the drawable is now, so a reversal part-way through
        // carries on from that point.
        positionAnimator?.cancel()
        rectColorAnimator?.cancel()
        circleColorAnimator?.cancel()

        val newPos = if(state == STATE_ON){
            radius + rectLength
        }else{
            radius
        }
        val newCircleColor = if(state == STATE_ON) circleOnColor else circleOffColor
        val newRectColor = if(state == STATE_ON) rectOnColor else rectOffColor

        positionAnimator = ValueAnimator.ofFloat(drawable.circleX, newPos).apply {
            duration = this@ToggleView.duration
            addUpdateListener(ToggleAnimatorListener(drawable, this@ToggleView,0))
        }
        circleColorAnimator = ValueAnimator.ofInt(drawable.circleColor, newCircleColor).apply {
            // ArgbEvaluator blends each colour channel separately; plain int interpolation would
            // pass through unrelated colours.
            setEvaluator(ArgbEvaluator())
            duration = this@ToggleView.duration
            addUpdateListener(ToggleAnimatorListener(drawable, this@ToggleView,1))
        }
        rectColorAnimator = ValueAnimator.ofInt(drawable.rectColor, newRectColor).apply {
            setEvaluator(ArgbEvaluator())
            duration = this@ToggleView.duration
            addUpdateListener(ToggleAnimatorListener(drawable, this@ToggleView,2))
        }
    }
    fun toggle(){
        if(state == STATE_ON){
            switchOff()
        }else {
            switchOn()
        }
    }
    fun switchOff(){
        // Returning when the state is unchanged avoids restarting the animation. state is set
        // before updateAnimators because the targets are read from it.
        if(state == STATE_OFF) return
        state = STATE_OFF
        updateAnimators()
        positionAnimator?.start()
        circleColorAnimator?.start()
        rectColorAnimator?.start()
    }
    fun switchOn(){
        if(state == STATE_ON) return
        state = STATE_ON
        updateAnimators()
        positionAnimator?.start()
        circleColorAnimator?.start()
        rectColorAnimator?.start()
    }

}

// The drawable's knob position and track colour under the names this view uses.
internal var MistToggle.circleX: Float get() = circlePos; set(value) { circlePos = value }
internal var MistToggle.rectColor: Int get() = backColor; set(value) { backColor = value }
