/*
 * Extends the base progress ring drawable with an optional large fire icon and an optional small
 * unit or fire icon with a count. These are painted after the ring onto the base class's scaled
 * canvas. drawFire and drawUnits are chained builder calls that switch these layers on, store
 * their settings and return the same ring; until one of them is called, draw paints only the ring.
 * Each icon drawable is created on the first draw that needs it and reused afterwards.
 */
package com.brinetia.brinetia.dailyplay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

import com.brinetia.brinetia.R
import com.brinetia.brinetia.extensions.createDrawable
import com.brinetia.brinetia.fontviews.TypefaceManager
import com.brinetia.brinetia.imageutils.ProgressRingDrawable
import com.brinetia.brinetia.utils.ScreenUtils

class DailyPlayProgressRing(
	context: Context,
	@AttrRes topColor: Int,
	size: Float,
	stroke: Float,
	@AttrRes bottomColor: Int,
	)
	: ProgressRingDrawable(context, topColor, size, stroke, bottomColor) {
	private var unitRedFire = false
	private var displayUnits = false
	private var displayFire = false
	private var scalingFactor: Double = 1.15
	private var unitsValue = 0
	private var unitTextColor = 0
	private var unitTextSize = 0f
	private var dailyEconomy = true
	private var darkFire = false
	/**
	 * The paint starts with color 0 and size 0, because those fields are initialized before this
	 * init block runs, so text stays invisible until drawUnits sets real values.
	 */
	private val textPaint: Paint

	init {
		textPaint = Paint()
		textPaint.isAntiAlias = true
		textPaint.color = unitTextColor
		textPaint.textSize = unitTextSize
		textPaint.textAlign = Paint.Align.CENTER
		textPaint.typeface = TypefaceManager.getBoldTypeface(context)
	}

	private var dailyPlayFire: Drawable? = null
	private var dailyPlayUnit: Drawable? = null
	override fun draw(canvas: Canvas) {
		super.draw(canvas)
		if (displayFire) {
			// The dark variant is chosen only when nothing is cached yet; once created, the icon
			// is kept, so changing the dark flag later does not swap it.
			dailyPlayFire = if (dailyPlayFire == null && darkFire) context.createDrawable(
				R.attr.icon_daily_play_progress_bar_dark
			) else dailyPlayFire ?: context.createDrawable(
				R.attr.icon_daily_play_progress_bar
			)
			val right = Math.round(ScreenUtils.getPixels(context, FIRE_END) * scalingFactor).toInt()
			// The bottom edge keeps the icon's aspect ratio: a width of 110 - 73 = 37 times
			// fireRatio (about 1.077) gives a height near 39.85 before scaling, so bottom is about
			// 105.85.
			val bottom = Math.round(ScreenUtils.getPixels(context, FIRE_TOP + (FIRE_END - FIRE_START) * fireRatio) * scalingFactor).toInt()
			val left = Math.round(ScreenUtils.getPixels(context, FIRE_START) * scalingFactor).toInt()
			val top = Math.round(ScreenUtils.getPixels(context, FIRE_TOP) * scalingFactor).toInt()
			dailyPlayFire?.setBounds(left, top, right, bottom)
			dailyPlayFire?.draw(scaledCanvas.canvas)
		}
		if (displayUnits) {
			// A unit icon appears for the daily economy or a positive count; otherwise a fire icon
			// appears, red when isCurrentDay was set and dark otherwise. This id only matters on
			// the first draw, because the drawable is then cached.
			val imageId = if (dailyEconomy || unitsValue > 0) R.attr.icon_unit_progress_bar else (
							if (unitRedFire) R.attr.icon_daily_play_progress_bar_red else R.attr.icon_daily_play_progress_bar_dark)
			dailyPlayUnit = dailyPlayUnit ?: context.createDrawable(imageId)
			val left = ScreenUtils.getPixels(context,	if(dailyEconomy || unitsValue > 0) SMALL_UNIT_START else SMALL_FIRE_START)
			val top = ScreenUtils.getPixels(context, if(dailyEconomy || unitsValue > 0) SMALL_UNIT_TOP else SMALL_FIRE_TOP)
			val right = ScreenUtils.getPixels(context, if(dailyEconomy || unitsValue > 0) SMALL_UNIT_END else SMALL_FIRE_END)
			val bottom = ScreenUtils.getPixels(context, if(dailyEconomy || unitsValue > 0) SMALL_UNIT_BOTTOM else SMALL_FIRE_TOP + (SMALL_FIRE_END - SMALL_FIRE_START) * fireRatio)
			dailyPlayUnit?.setBounds(left, top, right, bottom)
			dailyPlayUnit?.draw(scaledCanvas.canvas)
			// The text is centered on xCoordinate because textPaint uses center alignment; the x
			// offset depends only on dailyEconomy.
			if (unitsValue > 0) {
				val xCoordinate = ScreenUtils.getPixels(context, if (dailyEconomy) UNIT_SINGLE_START else UNIT_DOUBLE_START).toFloat()
				val yPadding = ScreenUtils.getPixels(context, UNIT_END).toFloat()
				scaledCanvas.drawText(xCoordinate, yPadding, unitsValue.toString(), textPaint)
			}
		}
	}

	fun drawFire(scaling: Double, dark: Boolean = false): DailyPlayProgressRing {
		displayFire = true
		scalingFactor = scaling
		darkFire = dark
		return this
	}

	fun drawUnits(@ColorInt color: Int, size: Float, units: Int, isCurrentDay: Boolean, isDaily: Boolean): DailyPlayProgressRing {
		displayUnits = true
		unitTextColor = color
		unitTextSize = size
		unitsValue = units
		unitRedFire = isCurrentDay
		dailyEconomy = isDaily
		textPaint.color = unitTextColor
		textPaint.textSize = unitTextSize
		return this
	}

	companion object {
		private const val FIRE_WIDTH = 40.82
		private const val FIRE_HEIGHT = 43.96
		// Height-to-width ratio of the fire icon
		private const val fireRatio = (FIRE_HEIGHT / FIRE_WIDTH).toFloat()
		private const val FIRE_TOP = 66
		private const val FIRE_START = 73
		private const val FIRE_END = 110
		private const val SMALL_FIRE_TOP = 18f
		private const val SMALL_FIRE_START = 19f
		private const val SMALL_FIRE_END = 33f

		/**
		 * The unit box sits inset inside the small fire box: top 20, start 20, end 30 and bottom
		 * 30 make a 10 by 10 square.
		 */
		private const val SMALL_UNIT_TOP = SMALL_FIRE_TOP + 2f
		private const val SMALL_UNIT_START = SMALL_FIRE_START + 1f
		private const val SMALL_UNIT_END = SMALL_FIRE_END - 3f
		private const val SMALL_UNIT_BOTTOM = 30f

		private const val UNIT_SINGLE_START = 33
		private const val UNIT_DOUBLE_START = 36
		private const val UNIT_END = 29
	}
}
