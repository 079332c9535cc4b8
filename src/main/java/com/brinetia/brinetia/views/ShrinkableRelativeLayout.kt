/*
 * A RelativeLayout that takes all touches for itself and answers a press with a short
 * shrink-and-fade, then restores size and opacity on release or cancel. On ACTION_DOWN it records
 * its measured size and margins once, lays an ImageView with a drawing-cache snapshot of itself or
 * of shrinkView over the content, and posts a shrink runnable to its Handler. Release and cancel
 * clear pending runnables and post a restore, after resizeDelay when set; only release also
 * clicks. Each runnable replaces the animators and starts them from mCurrentShrink and
 * mCurrentDim, so a reversal continues from wherever the last animation stopped.
 */
package com.brinetia.brinetia.views

import android.annotation.SuppressLint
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

class ShrinkableRelativeLayout : RelativeLayout, Shrinkable {

    companion object {
        /**
         * Target of both the size fraction and the dim value at a full press; dimView turns this
         * value into half opacity.
         */
        const val FINAL_SCALE = 0.97f
        const val SHRINK_TIME: Long = 100
    }

    private val mOnTouchListeners: MutableList<View.OnTouchListener> = mutableListOf()
    var resizeDelay: Long = 0
    var unshrinkOnCancel = true
    private val mHandler = Handler()
    private var mImageView: ImageView
    private var originalWidth: Int = 0
    private var originalHeight: Int = 0
    private var originalLeftMargin: Int = 0
    private var originalRightMargin: Int = 0
    private var originalTopMargin: Int = 0
    private var originalBottomMargin: Int = 0
    /**
     * Last value written by scaleView, used as the start of the next animator so size never jumps
     * when a press is reversed mid-animation.
     */
    internal var mCurrentShrink: Float = 1f
    internal var mShrinker: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    internal var mCurrentDim: Float = 1f
    internal var mDimmer: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
    var removeImageOnCancel: Boolean = false
    var shrinkView: ViewGroup? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mImageView = ImageView(context)
    }

    /**
     * Sets size as a fraction of the recorded original and adds half the lost size to each
     * opposite margin, so the view shrinks about its centre. Example: originalWidth 200 at 0.97
     * gives width 194, widthDiff 6, and 3 added to the left and right margins. Relies on the
     * originals set by setOriginalProperties.
     */
    internal fun scaleView(percentage: Float) {
        mCurrentShrink = percentage
        val layoutParams = layoutParams

        layoutParams.width = (originalWidth * percentage).toInt()
        layoutParams.height = (originalHeight * percentage).toInt()
        val widthDiff = originalWidth - layoutParams.width
        val heightDiff = originalHeight - layoutParams.height
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            with(layoutParams) {
                leftMargin = originalLeftMargin + (widthDiff / 2)
                rightMargin = originalRightMargin + (widthDiff / 2)
                topMargin = originalTopMargin + (heightDiff / 2)
                bottomMargin = originalBottomMargin + (heightDiff / 2)
            }
        }
        // Assigning the params back is what makes the new size and margins take effect in a fresh
        // layout pass.
        this.layoutParams = layoutParams
    }

    // Maps FINAL_SCALE to half opacity and 1 to full opacity
    internal fun dimView(percentage: Float) {
        mCurrentDim = percentage
        // Values in between scale linearly: 0.985 gives (0.985 + 1 - 1.94) / 0.06 = 0.75.
        alpha = (percentage + 1 - 2 * FINAL_SCALE) / (2 * (1 - FINAL_SCALE))
    }

    /**
     * Runs only while originalWidth is 0, so the size and margins from the first press are kept
     * and later size changes are not picked up.
     */
    private fun setOriginalProperties() {
        val layoutParams = layoutParams

        originalWidth = measuredWidth
        originalHeight = measuredHeight
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            with(layoutParams) {
                originalLeftMargin = leftMargin
                originalRightMargin = rightMargin
                originalTopMargin = topMargin
                originalBottomMargin = bottomMargin
            }
        }
    }

    /**
     * Builds the work as a Runnable so it runs later on mHandler and can be dropped by
     * removeCallbacksAndMessages. Both animators are cancelled and replaced every time, but only
     * the flagged ones start; forceUndim therefore leaves the size where it stopped.
     */
    private fun shrinkAnimationFactory(end: Float, withShrink: Boolean, withDim: Boolean, withClick: Boolean): Runnable {
        return Runnable {
            mShrinker.cancel()
            mShrinker = ValueAnimator.ofFloat(mCurrentShrink, end)
            mShrinker.duration = SHRINK_TIME
            mShrinker.repeatCount = 0
            mShrinker.addUpdateListener { animation -> scaleView(animation.animatedValue as Float) }
            // The end listener is attached only to restores, so a shrink never clicks or hides the
            // image.
            if (end == 1F)  mShrinker.addListener(object: Animator.AnimatorListener {
                private var cancelled = false

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    // The click comes from the release animation, not from the touch itself.
                    // cancel() also delivers onAnimationEnd, so a replaced release still clicks;
                    // the image stays until a release runs to its end.
                    if (withClick) performClick()
                    if (removeImageOnCancel && !cancelled) removeImage()
                }

                override fun onAnimationCancel(animation: Animator?) { cancelled = true }

                override fun onAnimationStart(animation: Animator?) {}
            })

            mDimmer.cancel()
            mDimmer = ValueAnimator.ofFloat(mCurrentDim, end)
            mDimmer.duration = SHRINK_TIME
            mDimmer.repeatCount = 0
            mDimmer.addUpdateListener { a -> dimView(a.animatedValue as Float) }

            if (withShrink) {
                mShrinker.start()
            }

            if (withDim) {
                mDimmer.start()
            }
        }
    }

    /**
     * Returning true takes every gesture away from the children; they never receive touches, and
     * onTouchEvent handles them all.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Refusing the event here means the extra listeners are not called and the rest of the
        // gesture is not delivered.
        if (!isEnabled || !isClickable) {
            return false
        }

        // Extra listeners see each event before the animation logic; their return values are
        // ignored.
        for (listener in mOnTouchListeners) listener.onTouch(this, event)

        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                if (originalWidth == 0) setOriginalProperties()
                if (removeImageOnCancel) mImageView.visibility = View.VISIBLE
                // The overlay image is attached only once, to this view or to shrinkView, and
                // afterwards only its drawable and visibility change.
                if (mImageView.parent == null) {
                    if (shrinkView == null) {
                        this.addView(mImageView)
                    } else {
                        shrinkView!!.addView(mImageView)
                    }

                    val params = mImageView.layoutParams as MarginLayoutParams
                    params.height = LayoutParams.MATCH_PARENT
                    params.width = LayoutParams.MATCH_PARENT
                    mImageView.layoutParams = params
                    mImageView.isClickable = false
                    mImageView.isFocusable = false
                }

                // If taking the snapshot throws IllegalStateException the shrink still runs, and
                // the image keeps whatever it showed before.
                try {
                    if (shrinkView == null) {
                        isDrawingCacheEnabled = true
                        mImageView.setImageDrawable(SafeBitmapDrawable(
                                resources,
                                drawingCache
                        ))
                    } else {
                        shrinkView?.let {
                            it.isDrawingCacheEnabled = true
                            mImageView.setImageDrawable(SafeBitmapDrawable(
                                    it.resources,
                                    it.drawingCache
                            ))
                        }
                    }
                } catch (e: IllegalStateException) {}
                // Posted rather than run directly, so a release that arrives before it runs
                // removes it along with the other pending callbacks.
                mHandler.post(shrinkAnimationFactory(FINAL_SCALE, true, true, false))
            }
            MotionEvent.ACTION_UP -> {
                forceCancelWithClick()
            }
            MotionEvent.ACTION_CANCEL -> {
                // With unshrinkOnCancel false the view stays shrunk after a cancel until
                // forceCancel, forceUndim or a later release.
                if (unshrinkOnCancel) forceCancel()
            }
        }
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    fun forceUndim() {
        // Clears every pending runnable on this handler, including a delayed restore, before
        // posting the opacity-only restore.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(shrinkAnimationFactory(1F, false, true, false))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun forceCancel() {
        mHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) mHandler.post(shrinkAnimationFactory(1F, true, true, false))
        else mHandler.postDelayed(shrinkAnimationFactory(1F, true, true, false), resizeDelay)
    }

    private fun forceCancelWithClick() {
        mHandler.removeCallbacksAndMessages(null)
        if (resizeDelay == 0L) mHandler.post(shrinkAnimationFactory(1F, true, true, true))
        else mHandler.postDelayed(shrinkAnimationFactory(1F, true, true, true), resizeDelay)
    }

    /**
     * Restores the touch settings to their defaults but leaves removeImageOnCancel, shrinkView and
     * the current shrink and dim as they are.
     */
    fun reset() {
        mOnTouchListeners.clear()
        resizeDelay = 0
        unshrinkOnCancel = true
    }

    fun addOnTouchListener(listener: View.OnTouchListener) {
        mOnTouchListeners.add(listener)
    }

    /**
     * Only hides the overlay; it stays attached and a later press with removeImageOnCancel makes
     * it visible again.
     */
    fun removeImage() {
        mImageView.visibility = View.GONE
    }

    fun addImage() {
        mImageView.visibility = View.VISIBLE
    }
}
