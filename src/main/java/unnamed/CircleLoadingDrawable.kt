/*
 * Draws a rounded pill background with a filled circle on top of it. It also sets up three looping
 * animators that share one 4400 ms cycle and the same hold-ramp-hold-ramp timing. draw only reads
 * circleX, circleColor and backgroundColor. Nothing in this class starts the animators or copies
 * their values into those fields, so motion appears only if a caller does both and redraws.
 */
package unnamed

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
import com.brinetia.common.util.screen.ScreenUtils

internal class CircleLoadingDrawable(
	context: Context,
	circleOff: Int,
	circleOn: Int,
	backgroundOff: Int,
	backgroundOn: Int,
) : Drawable() {
	
	private val density = ScreenUtils.getDensity(context)
	/**
	 * Runs from the circle's radius (11 dp) to 29 dp in pixels; at density 2 that is 22 to 58.
	 */
	val circleAnimator = ValueAnimator.ofFloat(22 * density / 2, 29 * density)
	val paint = Paint()
	var circleX = 0f
	var circleColor: Int = 0
	var backgroundColor: Int = 0
	val circleColorAnimator =
		ValueAnimator.ofInt(circleOff, circleOn)
	val backgroundAnimator =
		ValueAnimator.ofInt(backgroundOff, backgroundOn)
	
	companion object {
		
		// Holds at 0, ramps up over 300 ms, holds at 1, then ramps down over the last 100 ms
		private fun calculateProgressFraction(progress: Float): Float {
			return if (progress < .22727273f) {
				0f
			} else if (progress < .29545453f) {
				(progress - .22727273f) * 4400f / 300f
			} else if (progress < .97727275f) {
				1f
			} else {
				(1 - progress) * 4400f / 100f
			}
		}
		
	}
	
	init {
		// 200 × 22 = 4400 ms per cycle. The breakpoints above are fractions of the cycle, so
		// changing this value rescales every hold and ramp in milliseconds.
		val lengthMs = 200 * 22
		
		circleAnimator.apply {
			duration = lengthMs.toLong()
			interpolator = object: Interpolator {
				override fun getInterpolation(input: Float): Float {
					return calculateProgressFraction(input)
				}
				
			}
			repeatCount = ValueAnimator.INFINITE
		}
		circleColorAnimator.apply {
			// ArgbEvaluator makes the int animator blend each colour channel instead of
			// interpolating the packed int as one number.
			setEvaluator(ArgbEvaluator())
			duration = lengthMs.toLong()
			interpolator = object: Interpolator {
				override fun getInterpolation(input: Float): Float {
					return calculateProgressFraction(input)
				}
				
			}
			repeatCount = ValueAnimator.INFINITE
		}
		backgroundAnimator.apply {
			setEvaluator(ArgbEvaluator())
			duration = lengthMs.toLong()
			interpolator = object: Interpolator {
				override fun getInterpolation(input: Float): Float {
					return calculateProgressFraction(input)
				}
				
			}
			repeatCount = ValueAnimator.INFINITE
		}
	}
	
	override fun draw(canvas: Canvas) {
		paint.isAntiAlias = true
		// The pill is 40 × 16 dp, from y 3 to 19, with 11 dp corners. The 22 dp circle is centred
		// at y 11 dp, so it spans 0 to 22 dp and overhangs the pill by 3 dp above and below.
		val contentLeft = 0 * density
		val contentTop = 3 * density
		val contentRight = 40 * density
		val contentBottom = 19 * density
		
		val circleRadius = 22 * density / 2
		
		paint.style = Paint.Style.FILL
		paint.color = backgroundColor
		canvas.drawRoundRect(
			RectF(contentLeft, contentTop, contentRight, contentBottom),
			11 * density,
			11 * density,
			paint)
		paint.color = circleColor
		canvas.drawCircle(
			circleX,
			circleRadius,
			circleRadius,
			paint)
		
	}
	
	/**
	 * Alpha and colour filters are ignored, yet getOpacity still reports translucent.
	 */
	override fun setAlpha(alpha: Int) = Unit
	
	override fun setColorFilter(colorFilter: ColorFilter?) = Unit
	
	override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
