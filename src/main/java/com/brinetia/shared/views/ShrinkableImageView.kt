/*
 * Gives an image view a press effect: on touch down it animates its size to 97% and its alpha to
 * half, and on release or cancel it animates both back to full. Each touch step posts a runnable
 * to a handler. The runnable rebuilds the size and alpha animators, starting them from the current
 * values. Size changes shrink the layout width and height, and padding grows by half the lost
 * amount on each side. The original size and padding are captured on a press from full size. A
 * release inside the bounds calls performClick only after the grow animation ends.
 */
package com.brinetia.shared.views

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView

open class ShrinkableImageView(context : Context, attrs : AttributeSet) : ImageView(context, attrs), Shrinkable  {
    /**
     * Extra listeners told of every event that reaches onTouchEvent, before the press animation
     * handles it; their return values are ignored, so they cannot consume or block an event.
     */
    private val mOnTouchListeners = ArrayList<OnTouchListener>()
    fun addOnTouchListener(listener : OnTouchListener) {
        mOnTouchListeners.add(listener)
    }

    companion object {
        const val FULL_SIZE = 1f
        const val SHRINK_TIME = 100L
        /**
         * Scale reached while pressed; it is also the alpha animator's target, which dimView maps
         * to alpha 0.5.
         */
        const val finalScale = 0.97f
    }

    /**
     * Baseline captured before the first shrink; scaleView computes every frame from these values
     * rather than from the current ones, so successive frames don't compound.
     */
    private var mOriginalWidth : Int = 0
    private var mOriginalHeight : Int = 0

    private var mOriginalLeftPadding : Int = 0
    private var mOriginalRightPadding : Int = 0
    private var mOriginalTopPadding : Int = 0
    private var mOriginalBottomPadding : Int = 0

    /**
     * Handler on the looper of the thread that builds the view; every animator restart goes
     * through it, so removeCallbacksAndMessages can drop a shrink or grow that is still queued.
     */
    private val mHandler : Handler = Handler()

    /**
     * Latest scale and dim values written by the update listeners; new animators start from them,
     * so reversing mid-animation doesn't jump.
     */
    private var mCurrentShrink : Float = FULL_SIZE
    private var mShrinker = ValueAnimator.ofFloat(0f, 1f)

    private var mCurrentDim : Float = FULL_SIZE
    private var mDimmer = ValueAnimator.ofFloat(0f, 1f)

    private fun dimView(percentage: Float) {
        mCurrentDim = percentage
        // Maps a scale value onto alpha: at 1 the result is (1 + 1 - 1.94) / 0.06 = 1, full
        // alpha; at 0.97 it gives (0.97 + 1 - 1.94) / 0.06 = 0.5, so the view fades while shrunk.
        this.alpha = (percentage + FULL_SIZE - finalScale * 2) / ((FULL_SIZE - finalScale) * 2)
    }

    /**
     * Dropping queued runnables first means a shrink posted on ACTION_DOWN that hasn't run yet
     * cannot start after this grow and leave the view pressed.
     */
    private fun forceCancelWithClick() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(FULL_SIZE, true))
    }

    private fun initializeOriginals() {
        mOriginalWidth = measuredWidth
        mOriginalHeight = measuredHeight

        mOriginalLeftPadding = paddingLeft
        mOriginalRightPadding = paddingRight
        mOriginalTopPadding = paddingTop
        mOriginalBottomPadding = paddingBottom
    }

    /**
     * Example: a 200 x 100 view at 0.97 becomes 194 x 97, so horizontal padding grows by 6 / 2 = 3
     * per side and vertical padding by 3 / 2 = 1 per side, with integer division dropping a pixel.
     */
    private fun scaleView(percentage: Float) {
        mCurrentShrink = percentage
        val layoutParams = layoutParams
        layoutParams.width = (mOriginalWidth * percentage).toInt()
        layoutParams.height = (mOriginalHeight * percentage).toInt()

        val requestedWidthShrink = mOriginalWidth - layoutParams.width
        val requestedHeightShrink = mOriginalHeight - layoutParams.height

        setPadding(mOriginalLeftPadding + requestedWidthShrink / 2,
                mOriginalTopPadding + requestedHeightShrink / 2,
                mOriginalRightPadding + requestedWidthShrink / 2,
                mOriginalBottomPadding + requestedHeightShrink / 2)

        this.layoutParams = layoutParams
    }

    /**
     * Returns a runnable instead of acting directly, so the work runs on the handler and can still
     * be cancelled while queued.
     */
    private fun shrinkAnimationFactory(target: Float, clickOnEnd: Boolean) : Runnable {
        return object : Runnable {
            override fun run() {
                mShrinker.removeAllListeners()
                mShrinker.cancel()
                mShrinker = ValueAnimator.ofFloat(mCurrentShrink, target)
                mShrinker.duration = SHRINK_TIME
                mShrinker.repeatCount = 0
                mShrinker.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        scaleView(animation!!.animatedValue as Float)
                    }
                })
                if (clickOnEnd) {
                    // only apply if growing too
                    mShrinker.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationCancel(animation: Animator?) {}
                        // The click fires only after the grow animation finishes; a later runnable
                        // removes this listener before cancelling the animator, so it skips the
                        // click.
                        override fun onAnimationEnd(animation: Animator?) { performClick() }
                        override fun onAnimationRepeat(animation: Animator?) {}
                        override fun onAnimationStart(animation: Animator?) {}
                    })
                }

                mDimmer.cancel()
                mDimmer = ValueAnimator.ofFloat(mCurrentDim, target)
                mDimmer.duration = SHRINK_TIME
                mDimmer.repeatCount = 0
                mDimmer.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator?) {
                        val currentAlpha = animation!!.animatedValue as Float
                        dimView(currentAlpha)
                    }
                })

                // Both animators share SHRINK_TIME and the same endpoints, so size and alpha move
                // in step.
                mShrinker.start()
                mDimmer.start()
            }
        }
    }

    override fun forceCancel() {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(FULL_SIZE, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A disabled or non-clickable view returns false, so neither the listeners nor the
        // animation see the gesture and it passes on to the parents.
        if (!isEnabled || !isClickable) return false
        for (listener in mOnTouchListeners) {
            listener.onTouch(this, event)
        }

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Captured only from full size, so a press that interrupts a grow keeps the
                // earlier baseline instead of recording a partly shrunk one.
                if (mCurrentShrink == FULL_SIZE) {
                    // capture view size before initial shrink
                    initializeOriginals()
                }
                mHandler.post(shrinkAnimationFactory(finalScale, false))
            }
            MotionEvent.ACTION_CANCEL -> {
                forceCancel()
            }
            MotionEvent.ACTION_UP -> {
                // A release inside the view's bounds, edges included, counts as a click; a release
                // outside only grows the view back.
                if (event != null && event.x >= 0f && event.x <= width && event.y >= 0f && event.y <= height) {
                    forceCancelWithClick()
                } else {
                    forceCancel()
                }
            }
        }
        // Consuming every event keeps the later MOVE, UP and CANCEL events of the gesture coming
        // to this view.
        return true
    }
}
