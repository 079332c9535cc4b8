package com.brinetia.brinetia.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Outline
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.annotation.DimenRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.brinetia.brinetia.R

/**
 * A ConstraintLayout with integrated touch event handling for
 * scaling, dimming, and shading of the view.
 * This layout acts as a button. Simply override
 * [performClick], attach an onClickListener
 * to this view, or both to get started.
 */
open class ShrinkableConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), Shrinkable {

	companion object {

		const val LONG_CLICK_TIME = 500L
		const val SHRINK_TIME = 100L

		const val FINAL_SCALE = 0.97f
		const val FULL_SIZE = 1f

		const val SHADOW_OFFSET = 0.01f
	}

	protected var originalElevation = 0f
	protected var cornerRadius = 0f

	internal var mCurrentShrink = 1f
	internal var mShrinker = ValueAnimator.ofFloat(0f, 1f)
	internal var mCurrentDim = 1f
	internal var mDimmer = ValueAnimator.ofFloat(0f, 1f)
	internal var mCurrentZ = 1f
	internal var mElevator: ValueAnimator? = ValueAnimator.ofFloat(0f, 1f)

	private var mIgnore = false

	private var originalHeight = 0
	private var originalWidth = 0
	private var originalTopMargin = 0
	private var originalBottomMargin = 0
	private var originalLeftMargin = 0
	private var originalRightMargin = 0

	private val mHandler = Handler()

	private var imageAdded = false
	protected var mImageView = ImageView(context) // an imageView will replace the shrinking views

	private val mOnTouchListeners = mutableListOf<OnTouchListener>()

	private var topX = 0 // the view's original top coordinates on the screen
	private var topY = 0

	/**
	 * this property holds the time to wait before view shrinks BACK to normal,
	 * not the time before it shrinks to its final size
	 */
	var resizeDelay = 0L
	var movedOff = false
	var unshrinkOnCancel: Boolean = true
	var removeImageOnCancel = false
	var neverRemoveImage = false
	var dimOff = false

	var shrinkView: ViewGroup? = null

	var onNoClickListener: (() -> Unit)? = null
	var onCancelListener: (() -> Unit)? = null
	var onAnimationEndListener: (() -> Unit)? = null
	var onAnimationStartListener: (() -> Unit)? = null
	var layoutListener: (() -> Unit)? = null

	init {
		attrs?.let {
			applyShadowAttributes(it)
		}
	}

	private fun applyShadowAttributes(attrs: AttributeSet) {

		val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.Shrinkable, 0, 0)

		try {
			// Elevation and outlines need API 21, so below that neither the shadow nor the rounded
			// outline is applied.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // no shadows will be added otherwise
				val defaultShadow = styledAttributes.getBoolean(1, false)
				if (defaultShadow) originalElevation = elevation
				// A corner radius of -1 means the attribute is absent, and no outline provider is
				// installed.
				cornerRadius = styledAttributes.getDimension(0, -1f)
				if (cornerRadius >= 0) {
					outlineProvider = object : ViewOutlineProvider() {
						override fun getOutline(view: View?, outline: Outline?) {
							outline?.setRoundRect(0, 0, this@ShrinkableConstraintLayout.width, this@ShrinkableConstraintLayout.height, cornerRadius)
						}
					}
				}
			}
		} finally {
			styledAttributes.recycle()
		}
	}

	/**
	 * Every touch is intercepted, so child views never receive touch events and this layout acts
	 * as a single button.
	 */
	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		return true
	}

	private fun calculateTopCoordinates() {

		val top = intArrayOf(0, 0)

		getLocationOnScreen(top) // get this view's original coordinates on the screen

		topX = top[0]
		topY = top[1]
	}

	internal fun elevateView(percentage: Float) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			mCurrentZ = percentage
			// Maps the animated value onto translationZ: at 1 it is SHADOW_OFFSET, and at
			// FINAL_SCALE it is about -originalElevation + 0.01, so the shadow flattens while the
			// view is pressed.
			translationZ = (percentage - FULL_SIZE) / (FULL_SIZE - FINAL_SCALE) * originalElevation + ShrinkableConstraintLayout.SHADOW_OFFSET
		}
	}

	private fun forceCancelWithClick() {

		// Drops any pending shrink or long-click runnable so that only one completion path runs.
		mHandler.removeCallbacksAndMessages(null)

		if (resizeDelay == 0L) mHandler.post(shrinkAnimationFactory(FULL_SIZE, shrink = true, dim = true, click = true))
		else mHandler.postDelayed(shrinkAnimationFactory(FULL_SIZE, shrink = true, dim = true, click = true), resizeDelay)
	}

	private fun forceCancelWithLongClick() {

		// Same as the click path: clears pending runnables, including the long-click timer itself.
		mHandler.removeCallbacksAndMessages(null)

		if (resizeDelay == 0L) mHandler.post(shrinkAnimationFactory(FULL_SIZE, shrink = true, dim = true, click = false, longClick = true))
		else mHandler.postDelayed(shrinkAnimationFactory(FULL_SIZE, shrink = true, dim = true, click = false, longClick = true), resizeDelay)
	}

	private fun outsideBounds(rx: Float, ry: Float): Boolean {

		// Bounds are inclusive of the edges and use measured size, not the shrunk size.
		if (rx < topX || rx > topX + measuredWidth) return true // taking into account this view's original coordinates
		if (ry < topY || ry > topY + measuredHeight) return true

		return false
	}

	internal fun scaleView(percentage: Float) {

		mCurrentShrink = percentage

		val params = layoutParams
		params.width = (originalWidth * percentage).toInt()
		params.height = (originalHeight * percentage).toInt()
		val shrinkX = originalWidth - params.width // the delta x when the views shrink
		val shrinkY = originalHeight - params.height // the delta y when the views shrink

		if (params is MarginLayoutParams) {
			params.leftMargin = originalLeftMargin + shrinkX / 2 // split the shrink between opposite sides
			// Right margin takes whatever the left did not. Width 200 at 0.97 gives 194 and
			// shrinkX 6, so each side gains 3. With an odd shrinkX of 7, integer division gives
			// the left 3 and the right 4.
			params.rightMargin = originalLeftMargin + originalRightMargin + originalWidth - params.width - params.leftMargin // this compensates for uneven sides
			params.topMargin = originalTopMargin + shrinkY / 2
			// Bottom margin absorbs the odd pixel the same way the right margin does.
			params.bottomMargin = originalTopMargin + originalBottomMargin + originalHeight - params.height - params.topMargin
		}

		layoutParams = params
	}

	private fun setOriginalProperties() {

		val params = layoutParams
		originalWidth = measuredWidth
		originalHeight = measuredHeight

		if (params is MarginLayoutParams) {
			originalLeftMargin = params.leftMargin
			originalRightMargin = params.rightMargin
			originalTopMargin = params.topMargin
			originalBottomMargin = params.bottomMargin
		}
	}

	private fun shrinkAnimationFactory(end: Float, shrink: Boolean, dim: Boolean, click: Boolean, longClick: Boolean = false): Runnable {

		return object : Runnable {

			override fun run() {

				// scale
				mShrinker.removeAllListeners()
				mShrinker.cancel()
				// Each run starts from the current scale rather than 0 or 1. An interrupted shrink
				// therefore reverses smoothly from wherever it stopped.
				mShrinker = ValueAnimator.ofFloat(mCurrentShrink, end)
				mShrinker.duration = SHRINK_TIME
				mShrinker.repeatCount = 0
				mShrinker.addUpdateListener { animator: ValueAnimator -> scaleView((animator.animatedValue as Float)) }

				// End listeners are attached only when growing back to full size. The shrink-down
				// runnable fires no click or end callbacks.
				if (end == FULL_SIZE) {
					mShrinker.addListener(object : Animator.AnimatorListener {
						override fun onAnimationRepeat(animation: Animator?) {}

						override fun onAnimationEnd(animation: Animator?) {

							onAnimationEndListener?.invoke()

							// Only restores children hidden on ACTION_DOWN when this layout itself
							// was shrunk. With a shrinkView set, the children were never hidden.
							if (shrinkView == null) {
								(0..childCount)
									.mapNotNull { getChildAt(it) }
									.filter { it.visibility == View.INVISIBLE && it != mImageView }
									.forEach { it.visibility = View.VISIBLE }

								if (!neverRemoveImage) mImageView.setImageDrawable(null)
							}

							if (removeImageOnCancel) {
								mImageView.visibility = View.GONE
							}

							if (!neverRemoveImage) {
								mImageView.setImageDrawable(null) // remove it; we don't need the bitmap in view after animation
								destroyDrawingCache() // now destroy the bitmap instead to free memory
							}

							// The click fires only after the unshrink animation ends. A cancel
							// therefore calls onNoClickListener instead of performClick.
							if (click) performClick() // finally, after shrinking, the click event will fire
							else if (longClick) performLongClick()
							else onNoClickListener?.invoke()
						}

						override fun onAnimationCancel(animation: Animator?) {}

						override fun onAnimationStart(animation: Animator?) {
							onAnimationStartListener?.invoke()
						}
					})
				}

				if (shrink) mShrinker.start()

				// dim
				mDimmer.cancel()
				mDimmer = ValueAnimator.ofFloat(mCurrentDim, end)
				mDimmer.duration = SHRINK_TIME
				mDimmer.repeatCount = 0
				mDimmer.addUpdateListener { animator: ValueAnimator -> dimView(animator.animatedValue as Float) }

				if (dim) mDimmer.start()

				// Elevation is animated only when a shadow was configured. Otherwise translationZ
				// is left untouched.
				if (originalElevation > 0) { // only animate elevation if the view has one
					mElevator?.cancel()
					mElevator = ValueAnimator.ofFloat(mCurrentZ, end)
					mElevator!!.setDuration(SHRINK_TIME)
					mElevator!!.setRepeatCount(0)
					mElevator!!.addUpdateListener { u -> elevateView(u.animatedValue as Float) }
					mElevator!!.start()
				}
			}
		}
	}

	/**
	 * Adds an OnTouchListener
	 */
	fun addOnTouchListener(listener: OnTouchListener) {
		mOnTouchListeners.add(listener)
	}

	open fun dimView(percentage: Float) {
		if (dimOff) return
		// With percentage 1 alpha is 1, and with 0.97 it is about 0.5. Values below about 0.94
		// would give a negative alpha.
		mCurrentDim = percentage
		// maps the animated percentage onto the view's alpha
		alpha = (percentage + 1f - 1.94f) / 0.059999943f
	}

	override fun forceCancel() {

		// Clears pending runnables, then unshrinks without firing a click.
		mHandler.removeCallbacksAndMessages(null)

		if (resizeDelay == 0L) mHandler.post(shrinkAnimationFactory(FULL_SIZE, shrink = true, dim = true, click = false))
		else mHandler.postDelayed(shrinkAnimationFactory(FULL_SIZE, shrink = true, dim = true, click = false), resizeDelay)
	}

	/**
	 * Cancels dimming the view. If dimming is already undimming,
	 * this will carry over.
	 */
	fun forceCancelDimmer() {
		mDimmer.cancel()
	}

	/**
	 * Cancels dimming immediately. This will intercept any
	 * dimming that is currently going on already.
	 */
	fun forceUndim() {
		mHandler.removeCallbacksAndMessages(null)
		mHandler.post(shrinkAnimationFactory(FULL_SIZE, shrink = false, dim = true, click = false))
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent?): Boolean {

		if (isEnabled && isClickable) {

			// Extra listeners see every event before the built-in handling, but their return
			// values are ignored.
			for (listener in mOnTouchListeners) listener.onTouch(this, event)

			when (event?.action) {

				MotionEvent.ACTION_DOWN -> {

					// Recomputed on every press so that outsideBounds compares raw touch
					// coordinates against the view's current screen position.
					calculateTopCoordinates() // this is crucial to make sure coordinates are updated whenever the views are moved

					movedOff = false
					mIgnore = false

					// Original size and margins are captured once, on the first press. A zero
					// width means they were never recorded, so later layout changes are not picked
					// up.
					if (originalWidth == 0) setOriginalProperties()
					if (removeImageOnCancel) mImageView.visibility = View.VISIBLE
					if (mImageView.parent == null) {
						shrinkView?.addView(mImageView) ?: addView(mImageView)
						val params = mImageView.layoutParams as MarginLayoutParams
						params.width = ViewGroup.LayoutParams.MATCH_PARENT
						params.height = ViewGroup.LayoutParams.MATCH_PARENT
						mImageView.layoutParams = params
						mImageView.isClickable = false
						mImageView.isFocusable = false
					}
					// The snapshot is retaken on each press unless neverRemoveImage is set and an
					// image is already in place.
					if (!imageAdded || !neverRemoveImage) {
						try {
							val view = shrinkView ?: this
							view.isDrawingCacheEnabled = true
							val resources = view.resources
							val cache = view.drawingCache
							// The drawing-cache snapshot is shown while the real children are
							// hidden, so the scaled view shows a static picture of its content.
							mImageView.setImageDrawable(SafeBitmapDrawable(resources, cache))
							imageAdded = true
						} catch (e: IllegalStateException) {
							println(e.toString())
						}
					}
					if (shrinkView == null) {
						(0..childCount)
							.mapNotNull { getChildAt(it) }
							.filter { it.visibility == View.VISIBLE && it != mImageView }
							.forEach { it.visibility = View.INVISIBLE }
					}

					mHandler.post(shrinkAnimationFactory(FINAL_SCALE, shrink = true, dim = true, click = false, longClick = false))

					// The long-click delay includes resizeDelay. mIgnore is set so that the
					// following ACTION_UP does not also fire a normal click.
					if (isLongClickable) mHandler.postDelayed(object : Runnable {
						override fun run() {
							mIgnore = true
							forceCancelWithLongClick()
						}
					}, LONG_CLICK_TIME + resizeDelay)

					return true
				}
				MotionEvent.ACTION_UP -> {
					// mIgnore ensures at most one of click, long click or cancel completes per
					// press.
					if (!mIgnore) {
						mIgnore = true
						forceCancelWithClick()
					}
					return true
				}
				MotionEvent.ACTION_MOVE -> {
					// The cancel happens once, on the first move outside the bounds recorded at
					// ACTION_DOWN.
					if (outsideBounds(event.rawX, event.rawY) && !movedOff && !mIgnore) {
						movedOff = true
						mIgnore = true
						onCancelListener?.invoke()
						forceCancel()
						return true
					}
					// Moves inside the bounds are reported as unhandled.
					return false
				}
				MotionEvent.ACTION_CANCEL -> {
					// When unshrinkOnCancel is false, the view stays shrunk after a system cancel.
					if (!unshrinkOnCancel || mIgnore) return true
					mIgnore = true
					onCancelListener?.invoke()
					forceCancel()
					return true
				}
				else -> {
					return true
				}
			}
		}

		// Disabled or non-clickable views consume nothing.
		return false
	}

	override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
		super.onLayout(changed, left, top, right, bottom)
		layoutListener?.invoke()
	}

	fun removeImage() {
		mImageView.setImageDrawable(null)
		destroyDrawingCache()
		imageAdded = false
	}

	/**
	 * Resets most properties between uses.
	 */
	fun reset() {
		// Clears listeners and delay only. Callbacks and the image flags keep their values.
		mOnTouchListeners.clear()
		resizeDelay = 0
		unshrinkOnCancel = true
	}

	/**
	 * Assigns a new shadow: sets the view's elevation and the elevation
	 * it animates back to after shrinking.
	 *
	 * @param depth dimen resource, or 0 for no shadow
	 */
	fun setShadow(@DimenRes depth: Int) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// originalElevation is the target the elevation animation scales. Depth 0 disables
			// elevation animation.
			originalElevation = if (depth == 0) 0f else resources.getDimension(depth)
			elevation = if (depth != 0) resources.getDimension(depth) else 0f
		}
	}
}
