/*
 * Draws six filled dots at fixed positions and animates their colours between colorOn and
 * colorOff. The two animators only produce an Int colour running from colorOff to colorOn. A
 * caller has to start one, pass it to updateValues on each update and then redraw, since nothing
 * here invalidates. The animator listeners set a state for each dot at start or repeat, and
 * updateValues moves each dot along the forward or the reversed colour as its state asks.
 * blinkAnimator flips a random set of dots each cycle, while goAnimator flips all the dots
 * together.
 */
package com.brinetia.brinetia.component.drawable.dots

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import com.brinetia.brinetia.R
import com.brinetia.brinetia.extension.getAttrColor
import com.brinetia.brinetia.util.screen.ScreenUtils

import java.util.Random

class MistBlink(context: Context, scale: Float): Drawable() {
    companion object

    private val paint = Paint()
    /**
     * These arrays are scaled in place by density and scale in init, so after construction they
     * hold pixels; init's 0..5 loop matches their six entries.
     */
    private val xPositions = floatArrayOf(0.1f, 25.7f, 12.4f, 35.0f, 25.7f, 10.4f)
    private val yPositions = floatArrayOf(1.1f, 0.1f, 9.0f, 9.0f, 18.9f, 26.8f)
    private val radii = floatArrayOf(3.6f, 3.6f, 5.1f, 3.6f, 4.1f, 6.2f)
    // Per dot: 0 = unchanged, 1 = follows the animated colour, 2 = follows the reversed colour
    private val states = intArrayOf(0, 0, 0, 0, 0, 0)
    private val colorOn = ContextCompat.getColor(context, R.color.colorAccent)
    private val colorOff = context.getAttrColor(R.attr.colorHintText)
    /**
     * This holds the live colour of each dot: draw and isNearOn read it and updateValues rewrites
     * it. Three dots start on and three start off.
     */
    private val colors = intArrayOf(colorOn, colorOff, colorOff, colorOn, colorOff, colorOn)
    private val random: Random = Random()
    /**
     * The threshold is half the RGB distance between the two colours plus one. If that distance is
     * 100, the threshold is 51, so a dot joins a moving colour only once that colour is within 51
     * of it.
     */
    private val threshold: Double = (colorDistance(Color.red(colorOn), Color.green(colorOn), Color.blue(colorOn),
        Color.red(colorOff), Color.green(colorOff), Color.blue(colorOff)) / 2) + 1

    private var evaluator: ArgbEvaluator
    /**
     * This animator repeats without end in passes of 1000 ms.
     */
    val blinkAnimator: ValueAnimator = ValueAnimator.ofInt(colorOff, colorOn)

    /**
     * This animator runs passes of 500 ms with 5 repeats, so six passes in all.
     */
    val goAnimator: ValueAnimator = ValueAnimator.ofInt(colorOff, colorOn)

    init {
        val density = ScreenUtils.getDensity(context)
        for (i in 0..5) {
            xPositions[i] *= density * scale
            radii[i] *= density * scale
            yPositions[i] *= density * scale
        }

        evaluator = ArgbEvaluator()
        blinkAnimator.setEvaluator(evaluator)
        blinkAnimator.duration = 1000
        blinkAnimator.repeatCount = ValueAnimator.INFINITE
        blinkAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationRepeat(animator: Animator) {
                super.onAnimationRepeat(animator)
                for (i in states.indices) {
                    when {
                        // Each dot has an even chance to stay still. Otherwise it moves away from
                        // its nearer colour: state 2 fades a dot that is on, and state 1 raises a
                        // dot that is off.
                        random.nextInt(2) == 0 -> states[i] = 0
                        isNearOn(i) -> states[i] = 2
                        else -> states[i] = 1
                    }
                }

                var nothingOn = true
                for (i in states) {
                    if (i != 0) {
                        nothingOn = false
                        break
                    }
                }

                // This makes sure at least one dot changes in each cycle.
                if (nothingOn) {
                    val i = random.nextInt(6)
                    if (isNearOn(i)) {
                        states[i] = 2
                    } else {
                        states[i] = 1
                    }
                }
            }
        })

        goAnimator.setEvaluator(evaluator)
        goAnimator.duration = 500
        goAnimator.repeatCount = 5
        goAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Dots closer to colorOn start fading, and the rest stay as they are.
                for (i in states.indices) {
                    if (!isNearOn(i)) {
                        states[i] = 0
                    } else {
                        states[i] = 2
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
                super.onAnimationRepeat(animation)
                // Dot 0 decides for all of them. If it is near colorOn every dot fades, otherwise
                // every dot rises, so the whole row alternates together on each pass.
                val shouldBlob = isNearOn(0)
                for (i in states.indices) {
                    states[i] = if (!shouldBlob) 1 else 2
                }
            }
        })
    }

    override fun draw(canvas: Canvas) {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        for (i in colors.indices) {
            paint.color = colors[i]
            canvas.drawCircle(xPositions[i], yPositions[i], radii[i], paint)
        }
    }

    fun updateValues(updatedAnimation: ValueAnimator): MistBlink {
        evaluator = ArgbEvaluator()
        val animatedValue = updatedAnimation.animatedValue as Int
        // This colour runs the other way: at fraction 0 it is colorOn and at fraction 1 it is
        // colorOff.
        val secondaryColor = evaluator.evaluate(1 - updatedAnimation.animatedFraction, colorOff, colorOn) as Int
        for (i in states.indices) {
            val tempR = Color.red(colors[i])
            val tempG = Color.green(colors[i])
            val tempB = Color.blue(colors[i])

            val animatedR = Color.red(animatedValue)
            val animatedG = Color.green(animatedValue)
            val animatedB = Color.blue(animatedValue)

            val secondaryR = Color.red(secondaryColor)
            val secondaryG = Color.green(secondaryColor)
            val secondaryB = Color.blue(secondaryColor)

            // A dot joins the forward colour only when it is already within threshold of it. A dot
            // that is off matches from the start and tracks the colour up, while a dot that is on
            // is left alone until the colour comes near the midpoint.
            if (states[i] == 1) {
                if (colorDistance(tempR, tempG, tempB, animatedR, animatedG, animatedB) <= threshold) {
                    colors[i] = animatedValue
                }
            }

            if (states[i] == 2) {
                if (colorDistance(tempR, tempG, tempB, secondaryR, secondaryG, secondaryB) <= threshold) {
                    colors[i] = secondaryColor
                }
            }
        }
        return this
    }

    /**
     * Returns true when the dot's colour is strictly closer to colorOn than to colorOff.
     */
    private fun isNearOn(index: Int): Boolean {
        return colorDistance(Color.red(colors[index]), Color.green(colors[index]), Color.blue(colors[index]), Color.red(colorOff), Color.green(colorOff), Color.blue(colorOff)) >
                colorDistance(Color.red(colors[index]), Color.green(colors[index]), Color.blue(colors[index]), Color.red(colorOn), Color.green(colorOn), Color.blue(colorOn))
    }

    /**
     * This is the straight-line distance between two colours in RGB, ignoring alpha; black to
     * white is about 441.7.
     */
    private fun colorDistance(
        r1: Int,
        g1: Int,
        b1: Int,
        r2: Int,
        g2: Int,
        b2: Int
    ): Double {
        return Math.sqrt(
            Math.pow((r1 - r2).toDouble(), 2.0) +
                    (Math.pow((g1 - g2).toDouble(), 2.0) +
                            Math.pow((b1 - b2).toDouble(), 2.0))
        )
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(cf: ColorFilter?) {}
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
