/*
 * Makes a relative layout shrink to 97% and dim to half alpha while pressed, then grow and
 * brighten back on release, with an optional click afterwards. The layout intercepts all touches.
 * On each press it lays an image view over itself, or over shrinkView, showing a drawing-cache
 * snapshot. Size changes adjust the layout width, height and margins from values captured at the
 * first press, and alpha follows the same value through dimView. Each state change posts a
 * runnable on a handler that rebuilds both animators from the current values. resizeDelay can hold
 * back the grow after a release or cancel.
 */
package com.brinetia.shared.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

class ShrinkableRelativeLayout(context : Context, attrs: AttributeSet) : RelativeLayout(context, attrs), Shrinkable {
    companion object {
        const val SHRINK_TIME = 100L
        const val FINAL_SCALE = 0.97f
    }
    private val mOnTouchListeners = ArrayList<OnTouchListener>()
    private val mHandler : Handler = Handler()
    /**
     * Overlay for the snapshot; it is created once and added to a parent only on the first press,
     * then reused and just shown or hidden.
     */
    private var mImageView = ImageView(context)
    /**
     * Milliseconds to wait before growing back after a release or cancel; 0 posts the grow at
     * once.
     */
    var resizeDelay = 0L
    /**
     * When true, the overlay is hidden after each grow finishes and shown again on the next press.
     */
    var removeImageOnCancel = false
    /**
     * When false, ACTION_CANCEL leaves the layout shrunk and dimmed, though a release still grows
     * it back.
     */
    var unshrinkOnCancel = true
    /**
     * If set, the overlay goes into this group and the snapshot is taken of it instead of this
     * layout.
     */
    var shrinkView : ViewGroup? = null

    /**
     * Baseline for scaleView, filled on the first press that finds a nonzero measured width and
     * kept after that.
     */
    private var originalWidth = 0
    private var originalHeight = 0

    private var originalLeftMargin = 0
    private var originalRightMargin = 0
    private var originalTopMargin = 0
    private var originalBottomMargin = 0

    fun addOnTouchListener(listener : OnTouchListener) {
        mOnTouchListeners.add(listener)
    }

    fun removeImage() {
        mImageView.visibility = View.GONE
    }

    fun addImage() {
        mImageView.visibility = View.VISIBLE
    }

    /**
     * Restores the listener list, delay and cancel behaviour to their defaults;
     * removeImageOnCancel and shrinkView are left as they are.
     */
    fun reset() {
        mOnTouchListeners.clear()
        resizeDelay = 0L
        unshrinkOnCancel = true
    }

    private var mCurrentShrink = 1f
    private var mShrinker = ValueAnimator.ofFloat(0f, 1f)

    private var mCurrentDim = 1f
    private var mDimmer = ValueAnimator.ofFloat(0f, 1f)

    private fun dimView(percentage: Float) {
        mCurrentDim = percentage
        // Uses the same mapping as the image view: a scale of 0.97 gives alpha 0.5, since (0.97 + 1
        // - 1.94) / 0.06 = 0.5, and 1 gives full alpha.
        this.alpha = (percentage + 1f - 1.94f) / (2 * (1f - FINAL_SCALE))
    }

    /**
     * Clears pending work and brings alpha back to full without starting the size animator, so a
     * running shrink stops at whatever size it had reached.
     */
    fun forceUndim() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(1f, false, true, false))
    }

    /**
     * Claiming every touch here routes the whole gesture to onTouchEvent, so child views never
     * receive touch events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
    /**
     * Works like forceCancel, but the grow ends with performClick; clearing the queue first stops
     * a pending shrink from running after it.
     */
    private fun forceCancelWithClick() {
        mHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) {
            mHandler.post(shrinkAnimationFactory(1f, true, true, true))
        } else {
            mHandler.postDelayed(shrinkAnimationFactory(1f, true, true, true), resizeDelay)
        }
    }

    /**
     * The shrink is taken up by margins: at 0.97 a 400 x 60 layout becomes 388 x 58, so the left
     * and right margins each grow by 12 / 2 = 6 and the top and bottom margins by 2 / 2 = 1.
     */
    private fun scaleView(percentage: Float) {
        mCurrentShrink = percentage
        val layoutParams = layoutParams
        layoutParams.width = (originalWidth * percentage).toInt()
        layoutParams.height = (originalHeight * percentage).toInt()

        val requestedWidthShrink = originalWidth - layoutParams.width
        val requestedHeightShrink = originalHeight - layoutParams.height

        // Margins are adjusted only when the params support them; otherwise only width and height
        // change.
        if (layoutParams is MarginLayoutParams) {
            layoutParams.leftMargin = originalLeftMargin + requestedWidthShrink/2
            layoutParams.rightMargin = originalRightMargin + requestedWidthShrink/2
            layoutParams.topMargin = originalTopMargin + requestedHeightShrink/2
            layoutParams.bottomMargin = originalBottomMargin + requestedHeightShrink/2
        }

        this.layoutParams = layoutParams
    }

    /**
     * Reads the measured size and, for margin params, the current margins as the unshrunk
     * baseline.
     */
    private fun setOriginalProperties() {
        val layoutParams = layoutParams
        originalWidth = measuredWidth
        originalHeight = measuredHeight

        if (layoutParams is MarginLayoutParams) {
            originalLeftMargin = layoutParams.leftMargin
            originalRightMargin = layoutParams.rightMargin
            originalTopMargin = layoutParams.topMargin
            originalBottomMargin = layoutParams.bottomMargin
        }
    }

    /**
     * startShrinker and startDimmer choose which of the rebuilt animators actually run; both are
     * recreated either way, and clickOnEnd matters only when target is 1f.
     */
    private fun shrinkAnimationFactory(target: Float, startShrinker: Boolean, startDimmer: Boolean, clickOnEnd: Boolean) : Runnable {
        return object : Runnable {
            override fun run() {

                mShrinker.cancel()
                // Starts at mCurrentShrink, so a release during a shrink grows back from the size
                // reached so far.
                mShrinker = ValueAnimator.ofFloat(mCurrentShrink, target)
                mShrinker.duration = SHRINK_TIME
                mShrinker.repeatCount = 0
                mShrinker.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        scaleView(animation!!.animatedValue as Float)
                    }
                })
                // End actions are attached only to grows back to full size, so the shrink on press
                // never clicks or hides the overlay.
                if (target == 1f) {
                    mShrinker.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationEnd(animation: Animator?) {
                            if (clickOnEnd) performClick()
                            if (removeImageOnCancel) {
                                removeImage()
                            }
                        }
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {}
                    })
                }
                mDimmer.cancel()
                // Starting from mCurrentDim lets a reversal continue from the present alpha
                // instead of jumping.
                mDimmer = ValueAnimator.ofFloat(mCurrentDim, target)
                mDimmer.duration = SHRINK_TIME
                mDimmer.repeatCount = 0
                mDimmer.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        val currentAlpha = animation!!.animatedValue as Float
                        dimView(currentAlpha)
                    }
                })
                if (startShrinker) mShrinker.start()
                if (startDimmer) mDimmer.start()
            }
        }
    }

    /**
     * Clears queued work so a pending shrink cannot follow, then grows back without a click, after
     * resizeDelay if one is set.
     */
    override fun forceCancel() {
        mHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) {
            mHandler.post(shrinkAnimationFactory(1f, true, true, false))
        } else {
            mHandler.postDelayed(shrinkAnimationFactory(1f, true, true, false), resizeDelay)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled || !isClickable) return false
        for (listener in mOnTouchListeners) {
            listener.onTouch(this, event)
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (originalWidth == 0) {
                    // capture view size before initial shrink
                    setOriginalProperties()
                }

                if (removeImageOnCancel) {
                    mImageView.visibility = View.VISIBLE
                }

                // The overlay is attached only once; MATCH_PARENT makes it cover its parent, and
                // it is made non-clickable and non-focusable so it doesn't take input meant for
                // the layout.
                if (mImageView.parent == null) {
                    if (shrinkView == null) {
                        addView(mImageView)
                    }
                    else shrinkView?.addView(mImageView)
                    val layoutParams = mImageView.layoutParams as MarginLayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    mImageView.layoutParams = layoutParams
                    mImageView.isClickable = false
                    mImageView.isFocusable = false
                }
                try {
                    // A fresh snapshot is taken from the drawing cache on every press, of this
                    // layout or of shrinkView when one is set.
                    if (shrinkView == null) {
                        isDrawingCacheEnabled = true
                        mImageView.setImageDrawable(SafeBitmapDrawable(resources, drawingCache))
                    }
                    else {
                        shrinkView?.let {
                            it.isDrawingCacheEnabled = true
                            mImageView.setImageDrawable(SafeBitmapDrawable(it.resources, it.drawingCache))
                        }
                    }
                } catch (e : IllegalStateException) {
                    // no snapshot available; shrink without it
                }
                // The shrink toward 0.97 always starts without delay; resizeDelay only affects
                // growing back.
                mHandler.post(shrinkAnimationFactory(FINAL_SCALE, true, true, false))
            }
            MotionEvent.ACTION_CANCEL -> {
                if (unshrinkOnCancel) {
                    forceCancel()
                }
            }
            MotionEvent.ACTION_UP -> {
                // A release inside the bounds, edges included, clicks after the grow; a release
                // outside only grows back.
                if (event != null && event.x >= 0f && event.x <= width && event.y >= 0f && event.y <= height) {
                    forceCancelWithClick()
                } else {
                    forceCancel()
                }
            }
        }
        // Returning true keeps the rest of the gesture coming to this layout.
        return true
    }
}
